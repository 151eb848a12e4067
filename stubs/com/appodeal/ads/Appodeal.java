/*
 * Stand-in for the Appodeal SDK (not served): one interstitial and one banner for the app, set
 * up by initialize; see standin.AdStandIn.
 */
package com.appodeal.ads;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import standin.AdStandIn;

public class Appodeal {

    public static final int INTERSTITIAL = 1;
    public static final int BANNER = 2;

    private static InterstitialCallbacks interstitialCallbacks;
    private static BannerCallbacks bannerCallbacks;
    private static boolean interstitialLoaded;

    public static void setInterstitialCallbacks(InterstitialCallbacks callbacks) {
        interstitialCallbacks = callbacks;
    }

    public static void setBannerCallbacks(BannerCallbacks callbacks) {
        bannerCallbacks = callbacks;
    }

    /**
     * Loads the ad of each type in adTypes (INTERSTITIAL and BANNER, which may be or-ed) and tells
     * the callbacks set at this time.
     */
    public static void initialize(Activity activity, String appKey, int adTypes) {
        final boolean fills = AdStandIn.fills(appKey);
        if ((adTypes & INTERSTITIAL) == INTERSTITIAL) {
            final InterstitialCallbacks callbacks = interstitialCallbacks;
            interstitialLoaded = fills;
            AdStandIn.post(() -> {
                if (fills) callbacks.onInterstitialLoaded(false);
                else callbacks.onInterstitialFailedToLoad();
            });
        }
        if ((adTypes & BANNER) == BANNER) {
            final BannerCallbacks callbacks = bannerCallbacks;
            AdStandIn.post(() -> {
                if (fills) callbacks.onBannerLoaded(50, false);
                else callbacks.onBannerFailedToLoad();
            });
        }
    }

    public static View getBannerView(Context context) {
        return AdStandIn.banner(context);
    }

    /**
     * Shows the loaded ad of adType once and says whether it did.
     */
    public static boolean show(Activity activity, int adType) {
        if (adType != INTERSTITIAL || !interstitialLoaded) return false;
        interstitialLoaded = false;
        final InterstitialCallbacks callbacks = interstitialCallbacks;
        AdStandIn.showFullScreen(activity, callbacks::onInterstitialShown, callbacks::onInterstitialClosed);
        return true;
    }
}
