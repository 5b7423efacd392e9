// Stand-in for Facebook Audience Network (no ad network can be reached here): the error a failed
// load reports.
package com.facebook.ads;

public class AdError {
    public static final AdError NO_FILL = new AdError();

    private AdError() {
    }
}
