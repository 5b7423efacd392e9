// Stand-in for the AdMob SDK (no ad network can be reached here): the listener that AdView and
// InterstitialAd call back.
package com.google.android.gms.ads;

public abstract class AdListener {
    public void onAdLoaded() {
    }

    public void onAdFailedToLoad(int errorCode) {
    }
}
