/*
 * Stand-in for Facebook's Audience Network SDK (not served): an interstitial, see
 * standin.AdStandIn.
 */
package com.facebook.ads;

import android.content.Context;

import standin.AdStandIn;

public class InterstitialAd {

    private final Context context;
    private final String placementId;
    private InterstitialAdListener adListener;
    private boolean loaded;

    public InterstitialAd(Context context, String placementId) {
        this.context = context;
        this.placementId = placementId;
    }

    public void setAdListener(InterstitialAdListener adListener) {
        this.adListener = adListener;
    }

    public void loadAd() {
        loaded = AdStandIn.fills(placementId);
        AdStandIn.post(() -> {
            if (loaded) adListener.onAdLoaded();
            else adListener.onError("No fill");
        });
    }

    /**
     * Shows a loaded ad once and says whether it did.
     */
    public boolean show() {
        if (!loaded) return false;
        loaded = false;
        AdStandIn.showFullScreen(context, adListener::onInterstitialDisplayed, adListener::onInterstitialDismissed);
        return true;
    }
}
