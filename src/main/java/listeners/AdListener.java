package listeners;

import com.lannoren.piggyinfection.mcpe.datamodel.Publicidad;

/**
 * Events of an ad provider: the first six for interstitials (AdProvider.init and show), the
 * onPrimary ones for banners (AdProvider.load).
 */
public interface AdListener {

    void onLoaded(Publicidad ad);

    void onFailed(Publicidad ad);

    void onOpened(Publicidad ad);

    void onShowed(Publicidad ad);

    void onClosed(Publicidad ad);

    /**
     * onInit and the onPrimary opened, shown, closed and init events are sent by none of AdmobAd,
     * AppodealAd, FacebookAd or StartAppAd.
     */
    void onInit(Publicidad ad);

    void onPrimaryLoaded(Publicidad ad);

    void onPrimaryFailed(Publicidad ad);

    void onPrimaryOpened(Publicidad ad);

    void onPrimaryShown(Publicidad ad);

    void onPrimaryClosed(Publicidad ad);

    void onPrimaryInit(Publicidad ad);
}
