package ads;

import android.app.Activity;
import android.view.View;

import com.lannoren.piggyinfection.mcpe.datamodel.Publicidad;

import listeners.AdListener;

/**
 * One ad of one network. A banner is loaded with load and reports to owner's onPrimary
 * callbacks; an interstitial is loaded with init, shown with show and reports to listener. The
 * ad unit is the Publicidad's adsId.
 */
public abstract class AdProvider {

    /**
     * Both must be set before load or init, because the network callbacks call them without a null
     * check.
     */
    public AdListener owner;
    public AdListener listener;

    /**
     * Loads a banner for the ad; the view to add is then handed back by createView.
     */
    public abstract void load(Activity activity, Publicidad ad);

    public abstract View createView(Publicidad ad);

    /**
     * Loads an interstitial for the ad; show displays it once loaded.
     */
    public abstract void init(Activity activity, Publicidad ad);

    public abstract void show(Publicidad ad);
}
