// Stand-in for the AdColony SDK (no ad network can be reached here): configuring does nothing.
package com.jirbo.adcolony;

import android.app.Activity;

public class AdColony {
    public static void configure(Activity activity, String clientOptions, String appId, String... zoneIds) {
    }
}
