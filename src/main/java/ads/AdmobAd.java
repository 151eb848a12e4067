/*
 * Connects one Publicidad to the Google Mobile Ads SDK. load builds an AdView for the banner and
 * reports its result to owner through onPrimaryLoaded or onPrimaryFailed. init builds an
 * InterstitialAd and reports load, failure, opening and closing to listener. show uses the
 * interstitial that init created, and createView returns the AdView that load created.
 */
package ads;

import android.app.Activity;
import android.view.View;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.lannoren.piggyinfection.mcpe.datamodel.Publicidad;

/**
 * AdMob banners and interstitials (ADMOB and ADMOB_TOP).
 */
public class AdmobAd extends AdProvider {

    private AdView adView;
    private InterstitialAd interstitialAd;

    @Override
    public void load(Activity activity, final Publicidad ad) {
        adView = new AdView(activity);
        adView.setAdUnitId(ad.getAdsId());
        adView.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                owner.onPrimaryLoaded(ad);
            }

            @Override
            public void onAdFailedToLoad(int errorCode) {
                // Every error code is treated the same way, as a banner failure.
                owner.onPrimaryFailed(ad);
            }
        });
        adView.loadAd();
    }

    @Override
    public View createView(Publicidad ad) {
        // This is the AdView from load, which may still be loading; its outcome arrives through
        // owner.
        return adView;
    }

    @Override
    public void init(Activity activity, final Publicidad ad) {
        interstitialAd = new InterstitialAd(activity);
        interstitialAd.setAdUnitId(ad.getAdsId());
        interstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                listener.onLoaded(ad);
            }

            @Override
            public void onAdFailedToLoad(int errorCode) {
                listener.onFailed(ad);
            }

            @Override
            public void onAdOpened() {
                // Opening counts as showing, so listener gets onOpened and then onShowed.
                listener.onOpened(ad);
                listener.onShowed(ad);
            }

            @Override
            public void onAdClosed() {
                listener.onClosed(ad);
            }
        });
        interstitialAd.loadAd();
    }

    @Override
    public void show(Publicidad ad) {
        // init must have run first, because interstitialAd is null until then.
        interstitialAd.show();
    }
}
