/*
 * Connects StartApp ads to one Publicidad, using its adsId when loading. load creates a Banner
 * with a listener that tells owner whether an ad arrived, then requests the ad. init creates a
 * StartApp interstitial and loads it, reporting success or failure to listener. The opened, shown
 * and closed events come only from the display listener passed in each show call.
 */
package ads;

import android.app.Activity;
import android.view.View;

import com.lannoren.piggyinfection.mcpe.datamodel.Publicidad;
import com.startapp.sdk.ads.banner.Banner;
import com.startapp.sdk.ads.banner.BannerListener;
import com.startapp.sdk.adsbase.adlisteners.AdDisplayListener;
import com.startapp.sdk.adsbase.adlisteners.AdEventListener;

/**
 * StartApp banners and interstitials.
 */
public class StartAppAd extends AdProvider {

    private Banner banner;
    /**
     * Written with its full name because its simple name is the same as this class's name.
     */
    private com.startapp.sdk.adsbase.StartAppAd interstitialAd;

    @Override
    public void load(Activity activity, final Publicidad ad) {
        // The listener is given to the constructor, so it is in place before loadAd runs.
        banner = new Banner(activity, new BannerListener() {
            @Override
            public void onReceiveAd(View view) {
                owner.onPrimaryLoaded(ad);
            }

            @Override
            public void onFailedToReceiveAd(View view) {
                owner.onPrimaryFailed(ad);
            }
        });
        banner.loadAd(ad.getAdsId());
    }

    @Override
    public View createView(Publicidad ad) {
        return banner;
    }

    @Override
    public void init(Activity activity, final Publicidad ad) {
        interstitialAd = new com.startapp.sdk.adsbase.StartAppAd(activity);
        interstitialAd.loadAd(ad.getAdsId(), new AdEventListener() {
            @Override
            public void onReceiveAd() {
                listener.onLoaded(ad);
            }

            @Override
            public void onFailedToReceiveAd() {
                listener.onFailed(ad);
            }
        });
    }

    @Override
    public void show(final Publicidad ad) {
        // Each show call passes its own display listener, so display and hide events belong to
        // that call.
        interstitialAd.showAd(new AdDisplayListener() {
            @Override
            public void adDisplayed() {
                listener.onOpened(ad);
                listener.onShowed(ad);
            }

            @Override
            public void adHidden() {
                listener.onClosed(ad);
            }
        });
    }
}
