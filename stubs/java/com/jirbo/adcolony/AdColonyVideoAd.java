// Stand-in for the AdColony SDK (no ad network can be reached here): a video ad that is never
// ready.
package com.jirbo.adcolony;

public class AdColonyVideoAd {
    public boolean isReady() {
        return false;
    }

    public void show() {
    }
}
