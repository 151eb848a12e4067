/*
 * Runs the launch screen. It fetches a remote JSON configuration, starts the interstitial ad
 * networks that the configuration lists, and can offer a subscription through Play Billing before
 * it hands over to MainActivity with the raw JSON and the premium flag. onCreate calls
 * loadHouseAds, whose ConfigLoadTask parses the configuration off the UI thread and then calls
 * onAdsReady, which builds the ad list and starts a handler per ad. The AdListener callbacks
 * record each ad's state in the shared ads list. The first loaded ad schedules showAd, closing it
 * opens the main screen, and if every ad fails the main screen opens directly. When the
 * configuration enables premium, subscriptionEnabled blocks those ad-driven exits, and the
 * subscribe panel's close button or the purchase result decides where to go.
 */
package com.lannoren.piggyinfection.mcpe.activity;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.android.billingclient.api.AcknowledgePurchaseParams;
import com.android.billingclient.api.AcknowledgePurchaseResponseListener;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.SkuDetailsParams;
import com.android.billingclient.api.SkuDetailsResponseListener;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.lannoren.piggyinfection.mcpe.R;
import com.lannoren.piggyinfection.mcpe.datamodel.AdsStatus;
import com.lannoren.piggyinfection.mcpe.datamodel.Configuracion;
import com.lannoren.piggyinfection.mcpe.datamodel.Publicidad;

import ads.AdProvider;
import ads.AdType;
import ads.AdmobAd;
import ads.AppodealAd;
import ads.FacebookAd;
import ads.StartAppAd;

import com.google.gson.Gson;

import listeners.AdListener;
import listener.AdsReadyListener;

import util.Decryptor;
import util.NetworkUtils;
import util.SignatureVerifier;

import org.jsoup.Jsoup;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SplashActivity extends AppCompatActivity implements AdListener, AdsReadyListener, PurchasesUpdatedListener {

    /**
     * Raw text of the last parsed configuration, forwarded to MainActivity as APP_C_KEY. It is
     * written on ConfigLoadTask's background thread.
     */
    private String configJson = "";

    /**
     * Ads in presentation order; showAd, hasLoadedAd and onFailed scan it for states set by the
     * listener callbacks.
     */
    private List<Publicidad> ads;
    /**
     * Lookup by ad id, rebuilt on each loadAdList call.
     */
    private Map<Integer, Publicidad> adsById;
    /**
     * Guards onLoaded so that only the first loaded ad schedules the delayed showAd().
     */
    private boolean firstLoad = true;
    /**
     * Set only by handlePurchases after a verified purchased subscription. When true, showAd and
     * hasLoadedAd ignore ads, and MainActivity receives it as IS_PREMIUM.
     */
    private boolean premium = false;
    /**
     * Set in onPostExecute when the configuration enables premium. While true, onLoaded schedules
     * no showAd and onFailed never opens the main screen.
     */
    private boolean subscriptionEnabled = false;
    private BillingClient billingClient;
    private Button subscribeButton;
    private RelativeLayout subscribeLayout;
    private ImageView closeImage;
    private VideoView videoView;
    private TextView tryItText;

    /**
     * Parsed configuration; it stays null if both download addresses fail.
     */
    private Configuracion config;
    /**
     * Handler fields, one per network, filled by startAdNetwork and read again by showAd to
     * display an ad of that network.
     */
    private AdProvider facebookHandler;
    private AdProvider admobHandler;
    private AdProvider admobTopHandler;
    private AdProvider startAppHandler;
    private AdProvider appodealHandler;

    /**
     * Decrypts the configuration address from resources and starts ConfigLoadTask only when the
     * network is available and not blocked. Otherwise it shows the dialog and a retry button that
     * repeats the same check with the same address. Any exception, including one from decryption,
     * only shows the no-internet dialog.
     */
    private void loadHouseAds() {
        try {
            final String url = new Decryptor(getString(R.string.hashkey)).decrypt(getString(R.string.house_ads));

            if (NetworkUtils.isNetworkAvailable(SplashActivity.this) && !NetworkUtils.isConnectionBlocked()) {
                ConfigLoadTask loadTask = new ConfigLoadTask();
                // Setting the listener to this makes onPostExecute call back into onAdsReady here.
                loadTask.listener = this;
                loadTask.execute(url);
            } else {
                showNoInternetDialog();
                final Button retryButton = findViewById(R.id.buttonRetry);
                retryButton.setVisibility(View.VISIBLE);
                retryButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (NetworkUtils.isNetworkAvailable(SplashActivity.this) && !NetworkUtils.isConnectionBlocked()) {
                            retryButton.setVisibility(View.INVISIBLE);
                            ConfigLoadTask loadTask = new ConfigLoadTask();
                            loadTask.listener = SplashActivity.this;
                            loadTask.execute(url);
                        } else {
                            showNoInternetDialog();
                        }
                    }
                });
            }

        } catch (Exception e) {
            showNoInternetDialog();
        }
    }

    /**
     * Rebuilds ads as the list of ads named by one presentation row, in row order. An out-of-range
     * id falls back to row 0. Ids with no matching ad are skipped. Any exception, such as a null
     * config, leaves the lists empty or partly filled.
     */
    private void loadAdList(final int adPresentationId) {
        adsById = new HashMap<Integer, Publicidad>();
        ads = new ArrayList<Publicidad>();
        try {

            for (Publicidad pub : config.getPublicidadGrande()) {
                adsById.put(pub.getId(), pub);
            }

            // Only ids at or past the row count fall back. With 3 rows, ids 3 and 7 both use row
            // 0, while id 1 uses row 1.
            int n = adPresentationId >= config.getOrdenPublicidadGrande().length ? 0 : adPresentationId;
            int[] adids = config.getOrdenPublicidadGrande()[n];
            for (int adid : adids) {
                // Duplicates are kept. Row {4, 9, 4} with only id 4 known gives the same ad object
                // twice.
                if (adsById.containsKey(adid)) ads.add(adsById.get(adid));
            }

        } catch (Exception e) {

        }

    }

    /**
     * Both preference accessors use the same private file, "MyPref", which holds the "subscribe"
     * flag.
     */
    private SharedPreferences.Editor getPrefsEditor() {
        return getApplicationContext().getSharedPreferences("MyPref", Context.MODE_PRIVATE).edit();
    }

    private SharedPreferences getPrefs() {
        return getApplicationContext().getSharedPreferences("MyPref", Context.MODE_PRIVATE);
    }

    /**
     * Persisted flag, false when it was never stored.
     */
    private boolean isSubscribed() {
        return getPrefs().getBoolean("subscribe", false);
    }

    /**
     * Builds a BillingClient with this activity as its purchase listener. When setup finishes and
     * the configuration enables premium, it shows the subscribe panel, whatever the setup result
     * was. Only the query of existing subscriptions needs an OK result.
     */
    private void startBilling() {
        try {

            billingClient = BillingClient.newBuilder(SplashActivity.this).enablePendingPurchases().setListener(this).build();
            billingClient.startConnection(new BillingClientStateListener() {
                @Override
                public void onBillingSetupFinished(BillingResult billingResult) {
                    // startBilling runs only from onPostExecute after a non-null, premium-enabled
                    // config, so this field is already set.
                    if (config.isPremiumEnabled()) {
                        if (config.isShowTryIt()) {
                            tryItText.setVisibility(View.VISIBLE);
                        }
                        subscribeLayout.setVisibility(View.VISIBLE);
                        subscribeButton.setText(config.getTextButtonPremium());
                        videoView.start();
                        // Restarting on completion makes the promo video loop.
                        videoView.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                            @Override
                            public void onCompletion(MediaPlayer mp) {
                                videoView.start();
                            }
                        });
                        if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
                            Purchase.PurchasesResult queryPurchase = billingClient.queryPurchases(BillingClient.SkuType.SUBS);
                            List<Purchase> queryPurchases = queryPurchase.getPurchasesList();
                            // A null or empty list means no active subscription, so the stored
                            // flag is cleared.
                            if (queryPurchases != null && queryPurchases.size() > 0) {
                                handlePurchases(queryPurchases);
                                // handlePurchases sets premium before any acknowledgment
                                // completes, so a verified purchase opens the main screen here
                                // even while acknowledgment is still pending.
                                if (premium) {
                                    openMain();
                                }
                            } else {
                                saveSubscribed(false);

                                premium = false;
                            }
                        }
                    }

                }

                @Override
                public void onBillingServiceDisconnected() {

                }
            });

            // The subscribe button goes through onSubscribeClick, which reconnects billing if the
            // client isn't ready.
            subscribeButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onSubscribeClick();
                }
            });
            isSubscribed();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Requests details for the one configured subscription id and launches the purchase flow when
     * that id comes back; the outcome arrives in onPurchasesUpdated. If subscriptions aren't
     * supported, or no details return, it falls back to a loaded ad or the main screen. A non-OK
     * details response does nothing further.
     */
    private void querySubscription() {
        List<String> skuList = new ArrayList<>();
        skuList.add(getString(R.string.subscription_id));
        SkuDetailsParams.Builder params = SkuDetailsParams.newBuilder();
        params.setSkusList(skuList).setType(BillingClient.SkuType.SUBS);
        if (billingClient.isFeatureSupported(BillingClient.FeatureType.SUBSCRIPTIONS).getResponseCode() == BillingClient.BillingResponseCode.OK)
            billingClient.querySkuDetailsAsync(params.build(),
                    new SkuDetailsResponseListener() {
                        @Override
                        public void onSkuDetailsResponse(BillingResult billingResult,
                                                         List<SkuDetails> skuDetailsList) {
                            if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
                                if (skuDetailsList != null && skuDetailsList.size() > 0) {

                                    for (SkuDetails sku : skuDetailsList) {
                                        if (sku.getSku().equals(getString(R.string.subscription_id))) {
                                            BillingFlowParams flowParams = BillingFlowParams.newBuilder()
                                                    .setSkuDetails(skuDetailsList.get(0))
                                                    .build();
                                            billingClient.launchBillingFlow(SplashActivity.this, flowParams);

                                        }
                                    }

                                } else {
                                    if (hasLoadedAd()) {
                                        showAd();
                                    } else {
                                        openMain();
                                    }
                                }
                            }
                        }
                    }
            );
        else {
            if (hasLoadedAd()) {
                showAd();
            } else {
                openMain();
            }
        }
    }

    /**
     * commit writes synchronously, so the flag is stored before a following recreate() reloads the
     * activity.
     */
    private void saveSubscribed(boolean bool) {
        getPrefsEditor().putBoolean("subscribe", bool).commit();
    }


    /**
     * Forwards the raw configuration JSON and the premium flag. finish() then removes the splash
     * from the back stack.
     */
    private void openMain() {
        Intent intent = new Intent(getApplicationContext(), MainActivity.class);
        intent.putExtra("APP_C_KEY", configJson);
        intent.putExtra("IS_PREMIUM", premium);
        startActivity(intent);
        finish();
    }


    /**
     * Finds the ad by Publicidad equality and writes it back at that index. The state change
     * itself was already made on the object passed in.
     */
    private void updateAd(Publicidad ad) {
        int position = ads.indexOf(ad);
        ads.set(position, ad);
    }

    /**
     * Waits delay[0] milliseconds on a separately started thread, then runs showAd on the UI
     * thread; doInBackground itself returns at once. For example, execute(3500) shows the ad about
     * 3.5 s after the call.
     */
    class DelayTask extends AsyncTask<Integer, String, String> {
        @Override
        protected String doInBackground(final Integer... delay) {
            new Thread(new Runnable() {

                @Override
                public void run() {

                    try {
                        Thread.sleep(delay[0]);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    runOnUiThread(new Runnable() {

                        @Override
                        public void run() {
                            showAd();
                        }
                    });
                }
            }).start();

            return null;
        }


    }

    /**
     * Downloads the configuration as page text with a 10 s timeout and parses it with Gson into
     * the shared fields. Any failure falls through to the second address.
     */
    class ConfigLoadTask extends AsyncTask<String, String, Configuracion> {

        /**
         * Must be assigned before execute, because onPostExecute calls it unconditionally.
         */
        private AdsReadyListener listener;

        @Override
        protected Configuracion doInBackground(String... url) {

            try {
                String js = Jsoup.connect(url[0]).ignoreContentType(true).timeout(10000).get().text();
                Gson gson = new Gson();
                // configJson and config are written here on the background thread and read on the
                // UI thread from onPostExecute onward.
                configJson = js;
                config = gson.fromJson(js, Configuracion.class);

                return config;

            } catch (Exception e) {
                // split()[1] keeps only the text between the first and second markers, so
                // "x#JSON#{...}#JSON#y" gives "{...}". Without a marker the index throws, and the
                // task returns null.
                try {
                    String js = Jsoup.connect(new Decryptor(getString(R.string.hashkey)).decrypt(getString(R.string.house_ads_2))).ignoreContentType(true).timeout(10000).get().text();
                    // the configuration follows the first #JSON# marker
                    js = js.split("#JSON#")[1];
                    Gson gson = new Gson();
                    configJson = js;
                    config = gson.fromJson(js, Configuracion.class);
                    return config;
                } catch (Exception ex) {
                    ex.printStackTrace();
                    return null;
                }

            }


        }

        @Override
        protected void onPostExecute(Configuracion config) {
            super.onPostExecute(config);
            // Billing starts before onAdsReady, so subscriptionEnabled is already true when any ad
            // callback arrives.
            if (config != null && config.isPremiumEnabled()) {
                subscriptionEnabled = true;
                startBilling();
            }

            // Called even with a null config, so onAdsReady must handle that case.
            listener.onAdsReady();
        }

    }

    /**
     * Only purchases of the configured subscription id count. A PURCHASED one with a valid
     * signature sets premium, then either acknowledges it or, if it was already acknowledged,
     * stores the flag. PENDING clears premium, and UNSPECIFIED_STATE clears both premium and the
     * stored flag. A failed signature returns at once and skips the rest of the list.
     */
    void handlePurchases(List<Purchase> purchases) {
        for (Purchase purchase : purchases) {
            if (getString(R.string.subscription_id).equals(purchase.getSku()) && purchase.getPurchaseState() == Purchase.PurchaseState.PURCHASED) {
                if (!verifySignature(purchase.getOriginalJson(), purchase.getSignature())) {
                    return;
                }
                premium = true;
                // Acknowledge the purchase if it hasn't already been acknowledged.
                if (!purchase.isAcknowledged()) {

                    AcknowledgePurchaseParams acknowledgePurchaseParams =
                            AcknowledgePurchaseParams.newBuilder()
                                    .setPurchaseToken(purchase.getPurchaseToken())
                                    .build();
                    // On an OK result, acknowledgeListener stores the flag and recreates the
                    // activity.
                    billingClient.acknowledgePurchase(acknowledgePurchaseParams, acknowledgeListener);
                } else {
                    // Recreating only when the stored flag changes stops each restart from
                    // recreating again.
                    if (!isSubscribed()) {
                        saveSubscribed(true);
                        recreate();
                    }
                }
            } else if (getString(R.string.subscription_id).equals(purchase.getSku()) && purchase.getPurchaseState() == Purchase.PurchaseState.PENDING) {
                premium = false;
            } else if (getString(R.string.subscription_id).equals(purchase.getSku()) && purchase.getPurchaseState() == Purchase.PurchaseState.UNSPECIFIED_STATE) {
                saveSubscribed(false);
                premium = false;
            }
        }
    }

    /**
     * Checks against a key from resources; an IOException counts as an invalid signature.
     */
    private boolean verifySignature(String originalJson, String signature) {
        try {
            return SignatureVerifier.verify(getString(R.string.chorizo_largo), originalJson, signature);
        } catch (IOException e) {
            return false;
        }
    }

    AcknowledgePurchaseResponseListener acknowledgeListener = new AcknowledgePurchaseResponseListener() {
        @Override
        public void onAcknowledgePurchaseResponse(BillingResult billingResult) {
            if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
                saveSubscribed(true);
                recreate();
            }
        }
    };

    @Override
    public void onShowed(Publicidad ad) {
        ad.setState(AdsStatus.SHOWED);
        updateAd(ad);
    }

    /**
     * Creates one handler per network and starts loading the ad. An unknown network name maps to
     * DUMMY, which has no handler and counts as failed. A second ad for the same network replaces
     * the earlier handler field.
     */
    protected void startAdNetwork(Publicidad ad) {

        // Example: an ad name that matches no AdType goes to DUMMY. A null name makes valueOf
        // throw NullPointerException, which onAdsReady's catch absorbs, so ads after it are not
        // started.
        AdType mode;
        try {
            mode = AdType.valueOf(ad.getAdsName());
        } catch (IllegalArgumentException e) {
            mode = AdType.DUMMY;
        }


        switch (mode) {

            case ADMOB:
                admobHandler = new AdmobAd();
                admobHandler.listener = this;
                admobHandler.init(this, ad);
                break;
            case ADMOB_TOP:
                admobTopHandler = new AdmobAd();
                admobTopHandler.listener = this;
                admobTopHandler.init(this, ad);
                break;
            case STARTAPP:
                startAppHandler = new StartAppAd();
                startAppHandler.listener = this;
                startAppHandler.init(this, ad);
                break;
            case APPODEAL:
                appodealHandler = new AppodealAd();
                appodealHandler.listener = this;
                appodealHandler.init(this, ad);
                break;
            case FACEBOOK:
                facebookHandler = new FacebookAd();
                facebookHandler.listener = this;
                facebookHandler.init(this, ad);
                break;
            case DUMMY:
                // Failing at once lets an unknown network count toward onFailed's all-failed
                // check.
                onFailed(ad);
                break;

        }

    }


    @Override
    public void onInit(Publicidad ad) {
        ad.setState(AdsStatus.INIT);
        updateAd(ad);
    }

    @Override
    public void onPrimaryLoaded(Publicidad ad) {
        // do nothing
    }

    /**
     * Only informs; retrying is done through the separate retry button.
     */
    public void showNoInternetDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(SplashActivity.this);
        builder.setTitle(getString(R.string.dialog_internet_mandatory_title)).setMessage(getString(R.string.noInternetConnection)).setPositiveButton("OK", new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.cancel();
            }
        });
        builder.create().show();
    }

    /**
     * Closing a shown ad is the normal exit to MainActivity.
     */
    @Override
    public void onClosed(Publicidad ad) {
        ad.setState(AdsStatus.CLOSED);
        updateAd(ad);
        openMain();
    }


    /**
     * Shows only the first LOADED ad in list order, then returns. When premium is set, or no ad is
     * loaded, it opens MainActivity instead. Each ad is shown through the field for its network,
     * which holds the handler created last for that network.
     */
    protected void showAd() {
        if (!premium) {
            for (Publicidad ad : ads) {
                if (ad.getState().equals(AdsStatus.LOADED)) {

                    switch (AdType.valueOf(ad.getAdsName())) {
                        case ADMOB:
                            admobHandler.show(ad);
                            break;
                        case ADMOB_TOP:
                            admobTopHandler.show(ad);
                            break;

                        case STARTAPP:
                            startAppHandler.show(ad);
                            break;

                        case APPODEAL:
                            appodealHandler.show(ad);
                            break;

                        case FACEBOOK:
                            facebookHandler.show(ad);
                            break;
                    }
                    return;
                }

            }

        }
        openMain();

    }

    @Override
    public void onPrimaryFailed(Publicidad ad) {
        // do nothing
    }

    @Override
    public void onPrimaryOpened(Publicidad ad) {
        //do nothing
    }

    /**
     * Always uses presentation row 0. With no ads but a config, it opens the main screen only when
     * premium is off. Otherwise it leaves navigation to the subscribe panel's close button and the
     * purchase result.
     */
    @Override
    public void onAdsReady() {

        try {
            loadAdList(0);
            if (ads.size() > 0) {
                for (Publicidad ad : ads) {
                    startAdNetwork(ad);
                }
            } else if (config == null) {
                // Neither address gave a configuration: the no-internet dialog, and a retry button
                // that loads it again.
                showNoInternetDialog();
                final Button retryButton = findViewById(R.id.buttonRetry);
                retryButton.setVisibility(View.VISIBLE);
                retryButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        retryButton.setVisibility(View.INVISIBLE);
                        loadHouseAds();
                    }
                });
            } else {
                if (!config.isPremiumEnabled()) {
                    openMain();
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * When the client isn't ready, it builds a new one and queries only after an OK setup; a
     * failed setup leaves the user on the panel.
     */
    public void onSubscribeClick() {
        if (billingClient.isReady()) {
            querySubscription();
        } else {
            billingClient = BillingClient.newBuilder(SplashActivity.this).enablePendingPurchases().setListener(this).build();
            billingClient.startConnection(new BillingClientStateListener() {
                @Override
                public void onBillingSetupFinished(BillingResult billingResult) {
                    if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
                        // The billing client is ready. You can query product details here
                        querySubscription();
                    }
                }

                @Override
                public void onBillingServiceDisconnected() {
                }
            });
        }
    }

    /**
     * Example: the first load without premium waits 3500 ms before showAd, and with premium it
     * waits 0 ms. While subscriptionEnabled is true nothing is scheduled and firstLoad stays true.
     */
    @Override
    public void onLoaded(Publicidad ad) {
        ad.setState(AdsStatus.LOADED);
        updateAd(ad);
        if (firstLoad && !subscriptionEnabled) {
            firstLoad = false;
            if (premium) {
                new DelayTask().execute(0);
            } else {
                new DelayTask().execute(3500);
            }
        }
    }

    /**
     * Mirrors showAd's scan and is false whenever premium is set, so callers then open the main
     * screen.
     */
    protected boolean hasLoadedAd() {
        if (!premium) {
            for (Publicidad ad : ads) {
                if (ad.getState().equals(AdsStatus.LOADED)) {
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    public void onFailed(Publicidad ad) {
        ad.setState(AdsStatus.FAILED);
        updateAd(ad);

        // The list opens once every ad has failed, unless the subscription offer drives
        // navigation.
        if (subscriptionEnabled) return;
        // Example: with states FAILED, LOADED, FAILED it returns at the second ad. It opens the
        // main screen only when all three are FAILED, and an empty list opens it at once.
        for (Publicidad each : ads) {
            if (!each.getState().equals(AdsStatus.FAILED)) return;
        }
        openMain();

    }

    @Override
    public void onOpened(Publicidad ad) {
        ad.setState(AdsStatus.OPENED);
        updateAd(ad);
    }


    @Override
    public void onPrimaryShown(Publicidad ad) {

    }

    @Override
    public void onPrimaryClosed(Publicidad ad) {

    }

    @Override
    public void onPrimaryInit(Publicidad ad) {

    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The window feature is requested before setContentView, as Android requires.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_cross);

        try {
            MobileAds.initialize(SplashActivity.this, new OnInitializationCompleteListener() {
                @Override
                public void onInitializationComplete(InitializationStatus initializationStatus) {
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
        subscribeLayout = findViewById(R.id.relativeLayoutSuscribe);
        closeImage = findViewById(R.id.ivCloseSuscribe);
        subscribeButton = findViewById(R.id.suscribeButton);
        TextView premiumTextView = findViewById(R.id.premiumVersionTextView);

        Animation bounce = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.bounce);
        subscribeButton.setAnimation(bounce);
        bounce.start();

        videoView = findViewById(R.id.ivPremium);
        // Loaded from a raw resource; the video is only started after billing setup with premium
        // enabled.
        videoView.setVideoURI(Uri.parse("android.resource://" + getPackageName() + "/" + R.raw.promo));

        TextView priceText = findViewById(R.id.priceText);
        tryItText = findViewById(R.id.tvTryit);
        // Starts the whole configuration, ads and billing chain.
        loadHouseAds();

        // Closing the panel takes the same exit as a cancelled purchase: a loaded ad, or the main
        // screen.
        closeImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (hasLoadedAd()) {
                    showAd();
                } else {
                    openMain();
                }
            }
        });

    }

    @Override
    public void onDestroy() {

        try {
            // The client exists only if billing was started or the subscribe button was used.
            if (billingClient != null) {
                billingClient.endConnection();

            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        super.onDestroy();
    }

    /**
     * OK verifies the returned purchases and opens the main screen; whether premium is set depends
     * on verification. ITEM_ALREADY_OWNED queries the owned subscriptions again before opening it.
     * A cancel or any other error falls back to a loaded ad or the main screen.
     */
    @Override
    public void onPurchasesUpdated(BillingResult billingResult, List<Purchase> purchases) {
        String TAG = "ERROR_BILLING";
        if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK && purchases != null) {
            handlePurchases(purchases);
            openMain();
        } else if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.ITEM_ALREADY_OWNED) {
            Purchase.PurchasesResult ownedResult = billingClient.queryPurchases(BillingClient.SkuType.SUBS);
            List<Purchase> ownedPurchases = ownedResult.getPurchasesList();
            if (ownedPurchases != null) {
                handlePurchases(ownedPurchases);
            }

            openMain();
        } else if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.USER_CANCELED) {
            Log.d(TAG, "Purchase canceled");
            if (hasLoadedAd()) {
                showAd();
            } else {
                openMain();
            }
        } else {
            Log.d(TAG, "Purchase error");
            if (hasLoadedAd()) {
                showAd();
            } else {
                openMain();
            }
        }
    }
}
