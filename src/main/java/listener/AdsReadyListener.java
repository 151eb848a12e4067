package listener;

/**
 * Told when the configuration has been loaded, or has failed to load.
 */
public interface AdsReadyListener {

    /**
     * Called on success and on failure alike, so it can't tell them apart.
     */
    void onAdsReady();
}
