/*
 * Stand-in for Google's AdMob SDK (not served): an interstitial, see standin.AdStandIn.
 */
package com.google.android.gms.ads;

import android.content.Context;

import standin.AdStandIn;

public class InterstitialAd {

    private final Context context;
    private String adUnitId;
    private AdListener adListener;
    private boolean loaded;

    public InterstitialAd(Context context) {
        this.context = context;
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    /**
     * Takes no AdRequest and, unlike the SDK, accepts a missing ad unit ID.
     */
    public void loadAd() {
        loaded = AdStandIn.fills(adUnitId);
        AdStandIn.post(() -> {
            if (loaded) adListener.onAdLoaded();
            else adListener.onAdFailedToLoad(3);
        });
    }

    /**
     * Shows a loaded ad once; otherwise does nothing.
     */
    public void show() {
        if (loaded) {
            loaded = false;
            AdStandIn.showFullScreen(context, adListener::onAdOpened, adListener::onAdClosed);
        }
    }
}
