/*
 * Drives the Appodeal SDK through its static calls, with the Publicidad's adsId as the app key.
 * load installs banner callbacks that report to owner and then initializes Appodeal for banners.
 * init builds interstitial callbacks that report to listener, installs them and then initializes
 * Appodeal for interstitials. createView and show both rely on the activity saved by load or init.
 */
package ads;

import android.app.Activity;
import android.view.View;

import com.appodeal.ads.Appodeal;
import com.appodeal.ads.BannerCallbacks;
import com.appodeal.ads.InterstitialCallbacks;
import com.lannoren.piggyinfection.mcpe.datamodel.Publicidad;

/**
 * Appodeal banners and interstitials; the Publicidad's adsId is the app key.
 */
public class AppodealAd extends AdProvider {

    /**
     * Saved because the static Appodeal calls in createView and show need an Activity.
     */
    private Activity activity;
    /**
     * Kept so that show can install these same callbacks again.
     */
    private InterstitialCallbacks interstitialCallbacks;

    @Override
    public void load(Activity activity, final Publicidad ad) {
        this.activity = activity;
        // The callbacks are set before initialize, so a load result cannot arrive before they are
        // in place.
        Appodeal.setBannerCallbacks(new BannerCallbacks() {
            @Override
            public void onBannerLoaded(int height, boolean isPrecache) {
                owner.onPrimaryLoaded(ad);
            }

            @Override
            public void onBannerFailedToLoad() {
                owner.onPrimaryFailed(ad);
            }
        });
        Appodeal.initialize(activity, ad.getAdsId(), Appodeal.BANNER);
    }

    @Override
    public View createView(Publicidad ad) {
        // Returns Appodeal's banner view for the saved activity; load or init must have run first.
        return Appodeal.getBannerView(activity);
    }

    @Override
    public void init(Activity activity, final Publicidad ad) {
        this.activity = activity;
        interstitialCallbacks = new InterstitialCallbacks() {
            @Override
            public void onInterstitialLoaded(boolean isPrecache) {
                listener.onLoaded(ad);
            }

            @Override
            public void onInterstitialFailedToLoad() {
                listener.onFailed(ad);
            }

            @Override
            public void onInterstitialShown() {
                listener.onOpened(ad);
                // A shown interstitial is reported as opened and then as shown.
                listener.onShowed(ad);
            }

            @Override
            public void onInterstitialClosed() {
                listener.onClosed(ad);
            }
        };
        Appodeal.setInterstitialCallbacks(interstitialCallbacks);
        Appodeal.initialize(activity, ad.getAdsId(), Appodeal.INTERSTITIAL);
    }

    /**
     * Appodeal keeps one set of interstitial callbacks for the app, so this ad's are set again
     * before it shows.
     */
    @Override
    public void show(Publicidad ad) {
        Appodeal.setInterstitialCallbacks(interstitialCallbacks);
        Appodeal.show(activity, Appodeal.INTERSTITIAL);
    }
}
