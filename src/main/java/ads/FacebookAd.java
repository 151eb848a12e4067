/*
 * Connects Facebook Audience Network ads to one Publicidad, using its adsId as the placement. load
 * creates an AdView and tells owner whether it loaded or failed. init creates an InterstitialAd
 * that reports load, error, display and dismissal to listener. createView and show hand out or use
 * the objects that load and init made.
 */
package ads;

import android.app.Activity;
import android.view.View;

import com.facebook.ads.AdListener;
import com.facebook.ads.AdView;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.lannoren.piggyinfection.mcpe.datamodel.Publicidad;

/**
 * Facebook Audience Network banners and interstitials.
 */
public class FacebookAd extends AdProvider {

    private AdView adView;
    private InterstitialAd interstitialAd;

    @Override
    public void load(Activity activity, final Publicidad ad) {
        adView = new AdView(activity, ad.getAdsId());
        adView.setAdListener(new AdListener() {
            @Override
            public void onError(String errorMessage) {
                // Every error is treated as a banner failure, whatever its message says.
                owner.onPrimaryFailed(ad);
            }

            @Override
            public void onAdLoaded() {
                owner.onPrimaryLoaded(ad);
            }
        });
        adView.loadAd();
    }

    @Override
    public View createView(Publicidad ad) {
        // The AdView from load, which may not have loaded yet.
        return adView;
    }

    @Override
    public void init(Activity activity, final Publicidad ad) {
        interstitialAd = new InterstitialAd(activity, ad.getAdsId());
        interstitialAd.setAdListener(new InterstitialAdListener() {
            @Override
            public void onError(String errorMessage) {
                listener.onFailed(ad);
            }

            @Override
            public void onAdLoaded() {
                listener.onLoaded(ad);
            }

            @Override
            public void onInterstitialDisplayed() {
                // A displayed interstitial fires onOpened and then onShowed, the same pair the
                // other providers send.
                listener.onOpened(ad);
                listener.onShowed(ad);
            }

            @Override
            public void onInterstitialDismissed() {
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
