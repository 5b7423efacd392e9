// Stand-in for the AdMob SDK (no ad network can be reached here): an ad request.
package com.google.android.gms.ads;

public class AdRequest {
    /** The error code that a load without an ad reports. */
    public static final int ERROR_CODE_NO_FILL = 3;

    private AdRequest() {
    }

    public static class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
