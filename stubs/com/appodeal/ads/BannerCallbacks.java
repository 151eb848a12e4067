/*
 * Stand-in for the Appodeal SDK (not served): the outcome of loading the banner.
 */
package com.appodeal.ads;

public interface BannerCallbacks {

    void onBannerLoaded(int height, boolean isPrecache);

    void onBannerFailedToLoad();
}
