/*
 * Stand-in for Facebook's Audience Network SDK (not served): events of an interstitial.
 */
package com.facebook.ads;

public interface InterstitialAdListener extends AdListener {

    void onInterstitialDisplayed();

    void onInterstitialDismissed();
}
