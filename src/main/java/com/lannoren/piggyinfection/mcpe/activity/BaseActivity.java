/*
 * Shared base for the app's screens. It builds the toolbar and navigation drawer, decodes the JSON
 * configuration passed in the launching intent, and runs two ad queues from that configuration.
 * setupActivity must run first, because it fills config, isPremium and both ordered ad lists.
 * Unless the user is premium, each secondary entry gets a provider through init with this activity
 * as listener, and each primary entry gets one through load with this activity as owner. The
 * AdListener callbacks store each entry's new AdsStatus and rebuild the provider of any entry that
 * reaches SHOWED; showPrimaryAd and showSecondaryAd pick the first LOADED entry in configured
 * order.
 */
package com.lannoren.piggyinfection.mcpe.activity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Parcel;
import android.util.Log;
import android.view.MenuItem;
import android.widget.RelativeLayout;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import com.androidsx.rateme.OnRatingListener;
import com.androidsx.rateme.RateMeDialog;
import com.google.android.material.navigation.NavigationView;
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

import listeners.AdListener;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public abstract class BaseActivity extends AppCompatActivity implements AdListener, NavigationView.OnNavigationItemSelectedListener {

    /**
     * Primary entries in the order taken from the configuration's ordering table; rebuilt by
     * loadPrimaryAds and scanned front to back by showPrimaryAd.
     */
    private List<Publicidad> primaryAds;
    /**
     * Lookup from ad id to entry, so the ordering table can refer to small-ad entries by id.
     */
    private Map<Integer, Publicidad> primaryAdsById;
    /**
     * Secondary entries in configured order; null for premium users, because loadSecondaryAds is
     * then never called.
     */
    private List<Publicidad> secondaryAds;
    private Map<Integer, Publicidad> secondaryAdsById;
    /**
     * SharedPreferences key whose boolean, true by default, says whether showRateDialog may still
     * prompt when not forced.
     */
    private String rateMePrefKey = "app_rate";

    /**
     * Configuration decoded from the APP_C_KEY extra in setupActivity; an empty Configuracion when
     * the extras are missing or parsing throws.
     */
    protected Configuracion config;
    /**
     * Each ad network has two slots. The plain field serves the secondary queue (init, then show)
     * and the ...ShownAd field serves the primary queue (load, then createView). A new provider
     * replaces the slot whenever an entry of that type is initialised.
     */
    protected AdProvider admobAd;
    protected AdProvider admobShownAd;
    protected AdProvider admobTopAd;
    protected AdProvider admobTopShownAd;

    protected AdProvider facebookAd;
    protected AdProvider facebookShownAd;

    protected AdProvider startAppAd;
    protected AdProvider startAppShownAd;

    protected AdProvider appodealAd;
    protected AdProvider appodealShownAd;

    /**
     * Raw configuration JSON, kept so navigation can hand the same string to the next screen.
     */
    protected String configKey = "";
    /**
     * Read from the IS_PREMIUM extra; when true, no ad is set up, scheduled or shown by the
     * primary path.
     */
    protected boolean isPremium;
    /**
     * Name of an action a subclass runs once an ad is done; MainActivity uses VIEW_FILM.
     */
    protected String currentAction;
    /**
     * Typeface built from the bundled fonts/Minecrafter.ttf asset in setupActivity, for subclasses
     * to apply.
     */
    protected Typeface font;


    /**
     * Rebuilds primaryAds from the small-ad list. Entries are indexed by id, then the row of
     * getOrdenPublicidadChica picked by order gives the ids in display order, and ids with no
     * entry are skipped. For example, rows [[3,1],[2]] with order 5 fall back to row 0 and yield
     * entries 3 then 1. Any exception is logged and leaves the lists as far as they were built.
     */
    private void loadPrimaryAds(int order) {

        primaryAdsById = new HashMap<>();
        primaryAds = new ArrayList<>();

        try {

            for (Publicidad p : config.getPublicidadChica()) {
                // A repeated id keeps the last entry with that id.
                primaryAdsById.put(p.getId(), p);
            }

            // An order past the last row falls back to row 0.
            int orderIdx = order >= config.getOrdenPublicidadChica().length ? 0 : order;

            int[] orderAds = config.getOrdenPublicidadChica()[orderIdx];

            for (int idOrd : orderAds) {
                // An id listed twice in the row adds its entry twice.
                if (primaryAdsById.containsKey(idOrd)) primaryAds.add(primaryAdsById.get(idOrd));
            }

        } catch (Exception e) {
            Log.e("BASE", e.getMessage());
        }
    }

    /**
     * Same as loadPrimaryAds for the large-ad list and getOrdenPublicidadGrande, but a failure is
     * dropped without logging.
     */
    private void loadSecondaryAds(int order) {

        secondaryAdsById = new HashMap<>();
        secondaryAds = new ArrayList<>();

        try {

            for (Publicidad p : config.getPublicidadGrande()) {
                secondaryAdsById.put(p.getId(), p);
            }


            int orderIdx = order >= config.getOrdenPublicidadGrande().length ? 0 : order;

            int[] orderAds = config.getOrdenPublicidadGrande()[orderIdx];


            for (int idOrd : orderAds) {
                if (secondaryAdsById.containsKey(idOrd)) secondaryAds.add(secondaryAdsById.get(idOrd));
            }

        } catch (Exception e) {

        }
    }


    /**
     * Writes the entry back at the position indexOf finds for it, so the entry must already be in
     * primaryAds. Once the entry is SHOWED, initPrimaryAd gives it a fresh provider and starts a
     * new load.
     */
    private void refreshPrimaryAd(Publicidad primaryAd) {
        int idx = primaryAds.indexOf(primaryAd);
        primaryAds.set(idx, primaryAd);
        if (primaryAd.getState().equals(AdsStatus.SHOWED)) {
            initPrimaryAd(primaryAd);
        }
    }

    /**
     * Secondary counterpart of refreshPrimaryAd: a SHOWED entry is set up again through
     * initSecondaryAd.
     */
    protected void refreshSecondaryAd(Publicidad secondaryAd) {
        int idx = secondaryAds.indexOf(secondaryAd);
        secondaryAds.set(idx, secondaryAd);
        if (secondaryAd.getState().equals(AdsStatus.SHOWED)) {
            initSecondaryAd(secondaryAd);
        }
    }


    /**
     * Adds the view of the first LOADED primary entry to adContainer, using the ...ShownAd
     * provider of its type, and returns that entry. Returns null for premium users, when nothing
     * is loaded, or when the first loaded entry has a type outside the five cases. Later entries
     * are then not tried.
     */
    protected Publicidad showPrimaryAd() {

        if (isPremium) {
            return null;
        }

        for (Publicidad ad : primaryAds) {
            if (ad.getState().equals(AdsStatus.LOADED)) {

                // Enum valueOf throws IllegalArgumentException for a name that is not an AdType
                // constant.
                AdType adType = AdType.valueOf(ad.getAdsName());

                switch (adType) {
                    case ADMOB:
                        adContainer.addView(admobShownAd.createView(ad));
                        return ad;
                    case ADMOB_TOP:
                        adContainer.addView(admobTopShownAd.createView(ad));
                        return ad;
                    case APPODEAL:
                        adContainer.addView(appodealShownAd.createView(ad));
                        return ad;
                    case STARTAPP:
                        adContainer.addView(startAppShownAd.createView(ad));
                        return ad;
                    case FACEBOOK:
                        adContainer.addView(facebookShownAd.createView(ad));
                        return ad;
                }

                // Only the first loaded entry is considered.
                return null;
            }
        }
        return null;
    }

    // Shows the first loaded banner after the given delay in milliseconds.
    class AdLoadTask extends AsyncTask<Integer, String, String> {


        /**
         * Does no work on the task's own worker. It starts a separate thread that sleeps params[0]
         * milliseconds and then posts showPrimaryAd to the UI thread, since views may only be
         * added there. Returns null at once.
         */
        @Override
        protected String doInBackground(Integer... params) {

            final int time = params[0];
            new Thread(new Runnable() {

                public void run() {
                    try {
                        // An interrupted sleep is logged and the ad is shown straight away.
                        Thread.sleep(time);
                    } catch (Exception e) {
                        Log.e("BASE", e.getMessage());
                    }
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            showPrimaryAd();
                        }
                    });
                }
            }).start();

            return null;
        }
    }

    /**
     * Layout that receives primary ad views; set from R.id.ad in setupActivity.
     */
    protected RelativeLayout adContainer;

    /**
     * Unknown ads names become DUMMY, which matches no case, so nothing happens. A known type gets
     * a new provider in its ...ShownAd slot, with this activity as owner, and starts loading the
     * entry.
     */
    protected void initPrimaryAd(final Publicidad ad) {

        AdType adType;

        try {
            adType = AdType.valueOf(ad.getAdsName());
        } catch (IllegalArgumentException e) {
            adType = AdType.DUMMY;
        }

        switch (adType) {
            case ADMOB:
                admobShownAd = new AdmobAd();
                admobShownAd.owner = this;
                admobShownAd.load(this, ad);
                break;

            case ADMOB_TOP:
                admobTopShownAd = new AdmobAd();
                admobTopShownAd.owner = this;
                admobTopShownAd.load(this, ad);
                break;
            case APPODEAL:
                appodealShownAd = new AppodealAd();
                appodealShownAd.owner = this;
                appodealShownAd.load(this, ad);
                break;
            case STARTAPP:
                startAppShownAd = new StartAppAd();
                startAppShownAd.owner = this;
                startAppShownAd.load(this, ad);
                break;
            case FACEBOOK:
                facebookShownAd = new FacebookAd();
                facebookShownAd.owner = this;
                facebookShownAd.load(this, ad);
                break;
        }
    }

    /**
     * Same dispatch as initPrimaryAd for the secondary queue. The new provider goes in the plain
     * slot, gets this activity as listener and is prepared with init rather than load.
     */
    protected void initSecondaryAd(final Publicidad ad) {

        AdType adType;

        try {
            adType = AdType.valueOf(ad.getAdsName());
        } catch (IllegalArgumentException e) {
            adType = AdType.DUMMY;
        }

        switch (adType) {
            case ADMOB:
                admobAd = new AdmobAd();
                admobAd.listener = this;
                admobAd.init(this, ad);
                break;
            case ADMOB_TOP:
                admobTopAd = new AdmobAd();
                admobTopAd.listener = this;
                admobTopAd.init(this, ad);
                break;
            case APPODEAL:
                appodealAd = new AppodealAd();
                appodealAd.listener = this;
                appodealAd.init(this, ad);
                break;
            case STARTAPP:
                startAppAd = new StartAppAd();
                startAppAd.listener = this;
                startAppAd.init(this, ad);
                break;
            case FACEBOOK:
                facebookAd = new FacebookAd();
                facebookAd.listener = this;
                facebookAd.init(this, ad);
                break;
        }
    }


    /**
     * Called from a subclass's onCreate in place of super.onCreate; it calls the framework
     * onCreate itself, then sets the layout. The steps run in order: drawer setup needs the views,
     * and ad setup needs config and isPremium. The order argument picks the row of both ordering
     * tables. Each stage has its own try, so a failure in one stage does not stop the others.
     */
    protected void setupActivity(Bundle savedInstanceState, int contentView, int order) {


        super.onCreate(savedInstanceState);
        setContentView(contentView);
        adContainer = findViewById(R.id.ad);

        // Loaded for every screen; subclasses apply it to their own views.
        font = Typeface.createFromAsset(getAssets(), "fonts/Minecrafter.ttf");

        // Any exception from toolbar or drawer setup is only logged, so config and ads are still
        // set up.
        try {
            Toolbar toolbar = findViewById(R.id.toolbar);
            setSupportActionBar(toolbar);

            DrawerLayout drawer = findViewById(R.id.drawer_layout);
            ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(
                    this, drawer, toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close);
            drawer.addDrawerListener(toggle);

            // getSupportActionBar returns the toolbar installed just above.
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);

            toggle.syncState();

            NavigationView navigationView = findViewById(R.id.nav_view);
            navigationView.setNavigationItemSelectedListener(this);


        } catch (Exception e) {
            Log.e("BASE", e.getMessage());
        }

        try {

            Gson gson = new Gson();

            // The same JSON string is kept in configKey so it can be forwarded unchanged.
            configKey = getIntent().getExtras().getString("APP_C_KEY");
            isPremium = getIntent().getExtras().getBoolean("IS_PREMIUM");
            config = gson.fromJson(configKey, Configuracion.class);

        } catch (Exception e) {
            config = new Configuracion();
        }

        // Secondary ads are set up before primary ones, and premium users skip both, which leaves
        // both lists null.
        try {
            if (!isPremium) {
                loadSecondaryAds(order);
                for (Publicidad a : secondaryAds) {
                    initSecondaryAd(a);
                }
            }
        } catch (Exception e) {
            Log.e("BASE", e.getMessage());
        }


        try {

            if (!isPremium) {
                loadPrimaryAds(order);
                for (Publicidad a : primaryAds) {
                    initPrimaryAd(a);
                }
            }
        } catch (Exception e) {
            Log.e("BASE", e.getMessage());
        }
    }


    /**
     * Shows a primary ad about 3.5 seconds after the call through AdLoadTask; does nothing for
     * premium users. Call it only after setupActivity has filled primaryAds.
     */
    protected void scheduleAd() {

        if (isPremium)
            return;

        new AdLoadTask().execute(3500);
    }

    /**
     * Shows the first LOADED secondary entry through its type's plain provider and returns it.
     * Returns null when none is loaded or when the first loaded entry has an unhandled type. No
     * isPremium check is made here; MainActivity calls hasLoadedSecondaryAd first, which is false
     * for premium users.
     */
    protected Publicidad showSecondaryAd() {

        for (Publicidad ad : secondaryAds) {
            if (ad.getState().equals(AdsStatus.LOADED)) {
                AdType adType = AdType.valueOf(ad.getAdsName());
                switch (adType) {
                    case ADMOB:
                        admobAd.show(ad);
                        return ad;
                    case ADMOB_TOP:
                        admobTopAd.show(ad);
                        return ad;
                    case APPODEAL:
                        appodealAd.show(ad);
                        return ad;
                    case STARTAPP:
                        startAppAd.show(ad);
                        return ad;
                    case FACEBOOK:
                        facebookAd.show(ad);
                        return ad;
                }

                return null;
            }
        }
        return null;
    }

    /**
     * The prompt appears unless the stored flag is false and showAnyway is not set. Every call
     * that passes that check clears the flag at the end, so later unforced calls return at once.
     * From API 23 (M) the RateMeDialog library is used; below that, a plain AlertDialog.
     */
    protected void showRateDialog(boolean showAnyway) {

        // The preferences file is named after the app_name string.
        SharedPreferences preferences = this.getSharedPreferences(getString(R.string.app_name), Context.MODE_PRIVATE);
        final SharedPreferences.Editor cEditor = preferences.edit();
        boolean showStoredVal = preferences.getBoolean(rateMePrefKey, true);

        if (!showAnyway && !showStoredVal) {
            return;
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {

            try {
                RateMeDialog.Builder builder = new RateMeDialog.Builder(
                        this.getPackageName(),
                        getString(R.string.app_name)
                )
                        .enableFeedbackByEmail(getString(R.string.email_contact))
                        .setHeaderBackgroundColor(ContextCompat.getColor(this, R.color.colorPrimaryDark))
                        .setBodyBackgroundColor(ContextCompat.getColor(this, R.color.colorWhite))
                        .setBodyTextColor(ContextCompat.getColor(this, R.color.colorBlack))
                        .setRateButtonBackgroundColor(ContextCompat.getColor(this, R.color.colorPrimaryDark))
                        .setRateButtonPressedBackgroundColor(ContextCompat.getColor(this, R.color.colorPrimary))
                        .setShowShareButton(true)
                        .showAppIcon(R.drawable.ic_launcher)
                        .setOnRatingListener(new OnRatingListener() {
                            @Override
                            public void onRating(OnRatingListener.RatingAction action, float rating) {

                                // Only a high rating sent on to Google Play clears the flag here;
                                // the end of the method clears it in any case.
                                if (action.equals(OnRatingListener.RatingAction.HIGH_RATING_WENT_TO_GOOGLE_PLAY)) {
                                    cEditor.putBoolean(rateMePrefKey, false);
                                    cEditor.apply();
                                }
                            }

                            // Parcelable methods the listener type requires; the listener carries
                            // no parcelled state.
                            @Override
                            public int describeContents() {
                                return 0;
                            }

                            @Override
                            public void writeToParcel(Parcel dest, int flags) {

                            }
                        });


                // Shown through the platform fragment manager, under the tag plain-dialog.
                builder.build().show(this.getFragmentManager(), "plain-dialog");
            } catch (Exception e) {
                Log.e("BASE", e.getMessage());
            }

        } else {

            // Below API 23 (M): a non-cancelable dialog with a dismiss button and a button that
            // opens the store.
            new android.app.AlertDialog.Builder(this)
                    .setTitle(getString(R.string.voteAppTitle))
                    .setCancelable(false)
                    .setNegativeButton(getString(R.string.voteAppDontShow), new android.content.DialogInterface.OnClickListener() {
                        public void onClick(android.content.DialogInterface dialog, int id) {
                            dialog.cancel();
                        }
                    })
                    .setPositiveButton(getString(R.string.ok), new android.content.DialogInterface.OnClickListener() {
                        public void onClick(android.content.DialogInterface dialog, int id) {
                            cEditor.putBoolean(rateMePrefKey, false);
                            cEditor.commit();
                            // The market scheme needs a store app; without one, startActivity
                            // throws and the catch uses the web address instead.
                            try {
                                Uri uri = Uri.parse("market://details?id=" + getPackageName());
                                Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
                                startActivity(goToMarket);
                            } catch (Exception e) {
                                // fall back to the web store page
                                Uri uri = Uri.parse("https://play.google.com/store/apps/details?id=" + getPackageName());
                                Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
                                startActivity(goToMarket);
                            }
                        }
                    }).create().show();
        }

        // Runs right after the dialog is shown and before the user picks anything, so the
        // automatic prompt appears at most once even if dismissed.
        cEditor.putBoolean(rateMePrefKey, false);
        cEditor.apply();
    }


    /**
     * True when any secondary entry is LOADED. Premium users get false before secondaryAds, null
     * for them, is read.
     */
    protected boolean hasLoadedSecondaryAd() {

        if (isPremium) {
            return false;
        }

        for (Publicidad ad : secondaryAds) {
            if (ad.getState().equals(AdsStatus.LOADED)) {
                return true;
            }
        }

        return false;
    }

    /**
     * Secondary callbacks each store the new state and write the entry back through
     * refreshSecondaryAd; for onShowed this also sets the entry up again.
     */
    @Override
    public void onShowed(Publicidad ad) {
        ad.setState(AdsStatus.SHOWED);
        refreshSecondaryAd(ad);
    }

    @Override
    public void onInit(Publicidad ad) {
        ad.setState(AdsStatus.INIT);
        refreshSecondaryAd(ad);
    }

    @Override
    public void onClosed(Publicidad ad) {
        ad.setState(AdsStatus.CLOSED);
        refreshSecondaryAd(ad);
    }

    /**
     * Primary callbacks mirror the secondary ones through refreshPrimaryAd.
     */
    @Override
    public void onPrimaryInit(Publicidad ad) {
        ad.setState(AdsStatus.INIT);
        refreshPrimaryAd(ad);
    }

    @Override
    public void onPrimaryOpened(final Publicidad ad) {
        ad.setState(AdsStatus.OPENED);
        refreshPrimaryAd(ad);
    }


    @Override
    public void onLoaded(Publicidad ad) {
        ad.setState(AdsStatus.LOADED);
        refreshSecondaryAd(ad);
    }

    @Override
    public void onPrimaryClosed(Publicidad ad) {
        ad.setState(AdsStatus.CLOSED);
        refreshPrimaryAd(ad);
    }

    @Override
    public void onFailed(Publicidad ad) {
        ad.setState(AdsStatus.FAILED);
        refreshSecondaryAd(ad);
    }

    @Override
    public void onOpened(Publicidad ad) {
        ad.setState(AdsStatus.OPENED);
        refreshSecondaryAd(ad);
    }

    /**
     * Opens the screen for the chosen drawer item and forwards the raw config JSON, so the target
     * can decode the same configuration. Of these items, only skins also forwards IS_PREMIUM.
     * Share sends the share text followed by the package name. For every id, known or not, the
     * drawer is closed and true returned.
     */
    @SuppressWarnings("StatementWithEmptyBody")
    @Override
    public boolean onNavigationItemSelected(MenuItem item) {

        int id = item.getItemId();

        Intent intent;

        if (id == R.id.nav_gallery_channels) {
            intent = new Intent(getApplicationContext(), MainActivity.class);
            intent.putExtra("APP_C_KEY", configKey);
            intent.putExtra("APP_MODE", "MODE_FILMS");
            startActivity(intent);
        } else if (id == R.id.nav_gallery_skins) {

            intent = new Intent(getApplicationContext(), SkinsActivity.class);
            intent.putExtra("APP_C_KEY", configKey);
            intent.putExtra("IS_PREMIUM", isPremium);
            startActivity(intent);

        } else if (id == R.id.nav_share) {

            intent = new Intent();
            intent.setAction(Intent.ACTION_SEND);
            intent.putExtra(Intent.EXTRA_TEXT, getString(R.string.share_text) + this.getPackageName());
            intent.setType("text/plain");
            startActivity(intent);

        } else if (id == R.id.nav_policy) {

            intent = new Intent(getApplicationContext(), PrivacyPolicyActivity.class);
            intent.putExtra("APP_C_KEY", configKey);
            startActivity(intent);

        } else if (id == R.id.nav_rate_me) {
            showRateDialog(true);

        }

        // Assumes the layout has a drawer with this id.
        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        drawer.closeDrawer(GravityCompat.START);
        return true;
    }


    /**
     * Closes an open drawer instead of leaving the screen. Without a drawer, findViewById returns
     * null and isDrawerOpen throws, so the catch falls back to the normal back action.
     */
    @Override
    public void onBackPressed() {

        try {
            final DrawerLayout drawer = findViewById(R.id.drawer_layout);

            if (drawer.isDrawerOpen(GravityCompat.START)) {
                drawer.closeDrawer(GravityCompat.START);
            } else {
                super.onBackPressed();
            }
        } catch (Exception e) {
            super.onBackPressed();
        }

    }

    @Override
    public void onPrimaryLoaded(Publicidad primaryAd) {
        primaryAd.setState(AdsStatus.LOADED);
        refreshPrimaryAd(primaryAd);
    }

    /**
     * Once shown, refreshPrimaryAd starts loading a fresh provider for this entry.
     */
    @Override
    public void onPrimaryShown(Publicidad primaryAd) {
        primaryAd.setState(AdsStatus.SHOWED);
        refreshPrimaryAd(primaryAd);
    }

    @Override
    public void onPrimaryFailed(Publicidad primaryAd) {
        primaryAd.setState(AdsStatus.FAILED);
        refreshPrimaryAd(primaryAd);
    }


}
