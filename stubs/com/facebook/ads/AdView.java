/*
 * Stand-in for Facebook's Audience Network SDK (not served): a banner, see standin.AdStandIn.
 */
package com.facebook.ads;

import android.content.Context;
import android.widget.FrameLayout;

import standin.AdStandIn;

public class AdView extends FrameLayout {

    private final String placementId;
    private AdListener adListener;

    /**
     * The SDK's constructor also takes an AdSize; this one has none.
     */
    public AdView(Context context, String placementId) {
        super(context);
        this.placementId = placementId;
        addView(AdStandIn.banner(context));
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    public void loadAd() {
        final boolean fills = AdStandIn.fills(placementId);
        AdStandIn.post(() -> {
            if (fills) adListener.onAdLoaded();
            else adListener.onError("No fill");
        });
    }
}
