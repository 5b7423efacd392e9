// Stand-in for Facebook Audience Network (no ad network can be reached here): an interstitial's
// listener.
package com.facebook.ads;

public interface InterstitialAdListener extends AdListener {
    void onInterstitialDismissed(Ad ad);

    void onInterstitialDisplayed(Ad ad);
}
