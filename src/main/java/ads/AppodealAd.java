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

    private Activity activity;

    @Override
    public void load(Activity activity, final Publicidad ad) {
        this.activity = activity;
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
        return Appodeal.getBannerView(activity);
    }

    @Override
    public void init(Activity activity, final Publicidad ad) {
        this.activity = activity;
        Appodeal.setInterstitialCallbacks(new InterstitialCallbacks() {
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
                listener.onShowed(ad);
            }

            @Override
            public void onInterstitialClosed() {
                listener.onClosed(ad);
            }
        });
        Appodeal.initialize(activity, ad.getAdsId(), Appodeal.INTERSTITIAL);
    }

    @Override
    public void show(Publicidad ad) {
        Appodeal.show(activity, Appodeal.INTERSTITIAL);
    }
}
