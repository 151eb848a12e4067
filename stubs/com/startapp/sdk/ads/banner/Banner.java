/*
 * Stand-in for the StartApp SDK (not served): a banner, see standin.AdStandIn.
 */
package com.startapp.sdk.ads.banner;

import android.content.Context;
import android.widget.FrameLayout;

import standin.AdStandIn;

public class Banner extends FrameLayout {

    private final BannerListener listener;

    public Banner(Context context, BannerListener listener) {
        super(context);
        this.listener = listener;
        addView(AdStandIn.banner(context));
    }

    public void loadAd(String adTag) {
        final boolean fills = AdStandIn.fills(adTag);
        AdStandIn.post(() -> {
            if (fills) listener.onReceiveAd(this);
            else listener.onFailedToReceiveAd(this);
        });
    }
}
