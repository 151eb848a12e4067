/*
 * Stand-in for Google's AdMob SDK (not served): a banner, see standin.AdStandIn.
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.widget.FrameLayout;

import standin.AdStandIn;

public class AdView extends FrameLayout {

    private String adUnitId;
    private AdListener adListener;

    public AdView(Context context) {
        super(context);
        addView(AdStandIn.banner(context));
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    /**
     * Takes no AdRequest, and unlike the SDK never requires an ad size first.
     */
    public void loadAd() {
        final boolean fills = AdStandIn.fills(adUnitId);
        AdStandIn.post(() -> {
            if (fills) adListener.onAdLoaded();
            else adListener.onAdFailedToLoad(3);
        });
    }
}
