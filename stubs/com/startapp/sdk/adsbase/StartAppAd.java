/*
 * Stand-in for the StartApp SDK (not served): an interstitial, see standin.AdStandIn.
 */
package com.startapp.sdk.adsbase;

import android.content.Context;

import com.startapp.sdk.adsbase.adlisteners.AdDisplayListener;
import com.startapp.sdk.adsbase.adlisteners.AdEventListener;

import standin.AdStandIn;

public class StartAppAd {

    private final Context context;
    private boolean loaded;

    public StartAppAd(Context context) {
        this.context = context;
    }

    public void loadAd(String adTag, final AdEventListener listener) {
        // Unlike StartApp, no request is made; the tag alone decides.
        loaded = AdStandIn.fills(adTag);
        AdStandIn.post(() -> {
            if (loaded) listener.onReceiveAd();
            else listener.onFailedToReceiveAd();
        });
    }

    /**
     * Shows a loaded ad once and says whether it did.
     */
    public boolean showAd(AdDisplayListener listener) {
        if (!loaded) return false;
        loaded = false;
        AdStandIn.showFullScreen(context, listener::adDisplayed, listener::adHidden);
        return true;
    }
}
