/*
 * Robolectric tests of the content list screen and of its skins and policy variants, run with the
 * local HTTP server and device setup that the AppHost rule provides. Each test launches a screen
 * with configuration JSON and a premium flag in its intent, lets the main looper run, and then
 * checks the grid's item count, the visible texts, started intents and the latest dialogs. Ad
 * tests edit the ad order rows or ad lists before launch. The other tests use configWithoutAds so
 * that no screen waits on an ad. Counts such as seven entries and two skins come from the
 * configuration file read by AppHost.config.
 */
package com.lannoren.piggyinfection.mcpe;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.app.DialogFragment;
import android.content.Context;
import android.content.Intent;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RatingBar;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.SearchView;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.navigation.NavigationView;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.lannoren.piggyinfection.mcpe.activity.MainActivity;
import com.lannoren.piggyinfection.mcpe.activity.PrivacyPolicyActivity;
import com.lannoren.piggyinfection.mcpe.activity.SkinsActivity;
import com.lannoren.piggyinfection.mcpe.activity.TextureDetailActivity;
import com.lannoren.piggyinfection.mcpe.datamodel.ContentModel;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.io.IOException;
import java.util.List;

/**
 * Sets the screen to 411 by 891 dp, so that rows up to index 2 are laid out and can be clicked by
 * child index.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp")
public class MainActivityTest {

    /**
     * As a JUnit Rule, this starts the server before each test and stops it after.
     */
    @Rule
    public final AppHost host = new AppHost();
    /**
     * The application context, used for strings, the package name and shared preferences.
     */
    private final Context context = RuntimeEnvironment.getApplication();

    /**
     * The edited configuration goes into the intent as JSON text under APP_C_KEY, next to the
     * IS_PREMIUM flag.
     */
    private static <T extends Activity> T launch(Class<T> activity, JsonObject config, boolean premium) {
        Intent intent = new Intent()
                .putExtra("APP_C_KEY", config.toString())
                .putExtra("IS_PREMIUM", premium);
        T launched = AppHost.launch(activity, intent);
        // Lets work posted during setup, such as the first layout and dialogs, run before the test
        // looks at the screen.
        AppHost.runFor(100);
        return launched;
    }

    /**
     * recyclerViewFilms is the content grid on both list screens.
     */
    private static RecyclerView list(Activity activity) {
        return activity.findViewById(R.id.recyclerViewFilms);
    }

    /**
     * Counts adapter items rather than laid-out children, so rows off screen are included.
     */
    private static int shown(Activity activity) {
        return list(activity).getAdapter().getItemCount();
    }

    private static void search(Activity activity, String query) {
        ((SearchView) activity.findViewById(R.id.searcher)).setQuery(query, false);
        // With submit set to false, setQuery fires only the text-change callback; the 50 ms let
        // any filtering that follows from it finish.
        AppHost.runFor(50);
    }

    private static ContentModel opened(Intent intent) {
        assertNotNull("no screen opened", intent);
        assertEquals(TextureDetailActivity.class.getName(), intent.getComponent().getClassName());
        // The detail screen receives the tapped entry as Gson JSON under JSON_TEXTURE, and
        // decoding it shows which entry was opened.
        return new Gson().fromJson(intent.getStringExtra("JSON_TEXTURE"), ContentModel.class);
    }

    @Test
    public void listsTexturesWithPictureAndName() throws IOException {
        MainActivity main = launch(MainActivity.class, AppHost.configWithoutAds(), false);
        assertEquals(7, shown(main));
        assertTrue(AppHost.texts(main).containsAll(List.of("Piggy Infection World", "Zombie Pig Skin")));
        View item = list(main).getChildAt(0);
        // Picasso loads pictures asynchronously from the local server, so the test polls for up to
        // 5 s until a drawable appears.
        assertTrue(AppHost.waitFor(() -> ((ImageView) item.findViewById(R.id.imageViewContent)).getDrawable() != null, 5000));
    }

    @Test
    public void tapOnFoundTextureOpensItsDetail() throws IOException {
        MainActivity main = launch(MainActivity.class, AppHost.configWithoutAds(), true);
        // "skin" matches two names regardless of case; index 1 is Zombie Pig Skin.
        search(main, "skin");
        assertEquals(2, shown(main));
        list(main).getChildAt(1).performClick();
        Intent detail = AppHost.nextStarted(1000);
        assertEquals("Zombie Pig Skin", opened(detail).getContentName());
        // The premium flag and the configuration are passed on to the detail screen.
        assertTrue(detail.getBooleanExtra("IS_PREMIUM", false));
        assertNotNull(detail.getStringExtra("APP_C_KEY"));
    }

    @Test
    public void searchNarrowsWhileQueryGrowsAndRestartsOtherwise() throws IOException {
        MainActivity main = launch(MainActivity.class, AppHost.configWithoutAds(), true);
        search(main, "PIGGY");
        assertEquals(3, shown(main));
        // "piggy s" extends "PIGGY" when case is ignored, so the search filters the previous three
        // results down to two.
        search(main, "piggy s");
        assertEquals(2, shown(main));
        // "pig" is not an extension of the previous query, so the search starts again from all
        // seven entries and finds six.
        search(main, "pig");
        assertEquals(6, shown(main));
        search(main, "farm");
        assertEquals(1, shown(main));
        search(main, "");
        assertEquals(7, shown(main));
        // The result is false for null text and for a query longer than the text.
        assertFalse(MainActivity.containsIgnoreCase(null, "a"));
        assertFalse(MainActivity.containsIgnoreCase("pig", "piggy"));
        assertTrue(MainActivity.containsIgnoreCase("Piggy Skin", "skin"));
    }

    @Test
    public void firstLoadedBannerInPriorityLandsAfterDelay() throws IOException {
        JsonObject config = AppHost.config();
        // Id 9 names a network this build does not know, and AdType maps such a name to DUMMY.
        AppHost.addUnknownNetworkAd(config, "publicidadChica", 9);
        // first an id that no ad has
        config.getAsJsonArray("ordenPublicidadChica").set(1, AppHost.row(42, 9, 5, 1));
        long start = System.currentTimeMillis();
        MainActivity main = launch(MainActivity.class, config, false);
        ViewGroup ad = main.findViewById(R.id.ad);
        // Waits up to 8 s for exactly one banner view in the ad container.
        assertTrue(AppHost.waitFor(() -> ad.getChildCount() == 1, 8000));
        // Even if a banner loads sooner, it must not be placed until at least 3.5 s after launch.
        assertTrue("the banner came before its delay", System.currentTimeMillis() - start >= 3500);
        // The winning banner is the Facebook AdView, so the unmatched id and the unknown network
        // ahead of it were skipped.
        assertTrue(ad.getChildAt(0) instanceof com.facebook.ads.AdView);
    }

    @Test
    public void tapWithLoadedInterstitialShowsItThenDetail() throws IOException {
        JsonObject config = AppHost.config();
        // an id that no ad has, then AdMob
        config.getAsJsonArray("ordenPublicidadGrande").set(1, AppHost.row(42, 1));
        MainActivity main = launch(MainActivity.class, config, false);
        // Gives the interstitial time to load before the tap.
        AppHost.runFor(200);
        list(main).getChildAt(2).performClick();
        // Under Robolectric the shown interstitial is the latest Dialog.
        Dialog ad = ShadowDialog.getLatestDialog();
        assertTrue("no interstitial shown", ad != null && ad.isShowing());
        // The detail screen must wait until the ad is closed, so no activity may start within 100
        // ms.
        assertNull("the detail opened before the ad was closed", AppHost.nextStarted(100));
        ad.dismiss();
        // Closing the ad releases the held tap and opens entry 2.
        assertEquals("Pig Texture Pack", opened(AppHost.nextStarted(1000)).getContentName());
    }

    @Test
    public void closingAppodealAdAfterVisitingADetailOpensTheTappedEntry() throws Exception {
        JsonObject config = AppHost.config();
        JsonArray appodeal = AppHost.row(3);
        // The first four interstitial order rows all hold only id 3, so every interstitial here
        // comes from Appodeal.
        for (int row = 0; row < 4; row++) config.getAsJsonArray("ordenPublicidadGrande").set(row, appodeal);
        MainActivity main = launch(MainActivity.class, config, false);
        list(main).getChildAt(0).performClick();
        // Closing the first interstitial lets the tap on entry 0 go through.
        ShadowDialog.getLatestDialog().dismiss();
        Intent first = AppHost.nextStarted(1000);
        assertEquals("Piggy Infection World", opened(first).getContentName());
        // Opening and leaving a real detail screen between the two taps.
        Activity detail = AppHost.follow(first);
        AppHost.runFor(100);
        detail.onBackPressed();

        list(main).getChildAt(2).performClick();
        Dialog ad = ShadowDialog.getLatestDialog();
        // The second tap also gets an interstitial, and closing it must open the entry tapped
        // second, not the first one.
        assertTrue("no interstitial shown", ad.isShowing());
        ad.dismiss();
        assertEquals("Pig Texture Pack", opened(AppHost.nextStarted(1000)).getContentName());
    }

    @Test
    public void premiumUserGetsCongratulationOnceAndNoAdsOrRatePrompt() throws IOException {
        MainActivity main = launch(MainActivity.class, AppHost.config(), true);
        // A premium launch shows a congratulation AlertDialog and no rate prompt fragment.
        AlertDialog congrats = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(congrats.isShowing());
        assertNull(main.getFragmentManager().findFragmentByTag("plain-dialog"));
        congrats.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // 3.7 s is past the banner delay checked in the banner test, yet the ad container stays
        // empty for a premium user.
        AppHost.runFor(3700);
        assertEquals(0, ((ViewGroup) main.findViewById(R.id.ad)).getChildCount());

        // Cleared so that getLatestDialog only sees dialogs from the second launch.
        ShadowDialog.reset();
        launch(MainActivity.class, AppHost.config(), true);
        // The congratulation is not shown on a later premium launch.
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void ratePromptShowsOnceAndHighRatingOpensStore() throws IOException {
        MainActivity main = launch(MainActivity.class, AppHost.configWithoutAds(), false);
        // The rate prompt is a framework DialogFragment with the tag plain-dialog.
        DialogFragment rate = (DialogFragment) main.getFragmentManager().findFragmentByTag("plain-dialog");
        assertNotNull(rate);
        Dialog dialog = rate.getDialog();
        RatingBar stars = findFirst(dialog.getWindow().getDecorView(), RatingBar.class);
        stars.setRating(5);
        // The first Button in the dialog's view tree is taken as its confirm button.
        findFirst(dialog.getWindow().getDecorView(), Button.class).performClick();
        Intent store = AppHost.nextStarted(1000);
        // A five-star rating opens the store listing for this package through a market: URI.
        assertEquals("market://details?id=" + context.getPackageName(), store.getDataString());
        // The default is true, so reading false proves app_rate was written to the preferences
        // file named after the app.
        assertFalse(context.getSharedPreferences(context.getString(R.string.app_name), Context.MODE_PRIVATE).getBoolean("app_rate", true));

        MainActivity again = launch(MainActivity.class, AppHost.configWithoutAds(), false);
        // Once app_rate is false, the prompt is not offered again.
        assertNull(again.getFragmentManager().findFragmentByTag("plain-dialog"));
    }

    /**
     * Depth-first search in view order that checks the view itself first and returns null when no
     * view of the type exists.
     */
    private static <T extends View> T findFirst(View view, Class<T> type) {
        if (type.isInstance(view)) return type.cast(view);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = findFirst(((ViewGroup) view).getChildAt(i), type);
                if (found != null) return found;
            }
        }
        return null;
    }

    @Test
    public void drawerItemsReachTheirTargets() throws IOException {
        MainActivity main = launch(MainActivity.class, AppHost.configWithoutAds(), true);
        Menu menu = ((NavigationView) main.findViewById(R.id.nav_view)).getMenu();
        DrawerLayout drawer = main.findViewById(R.id.drawer_layout);

        // Drawer items are passed straight to onNavigationItemSelected instead of being tapped,
        // and nextStarted picks up the intent each one starts.
        main.onNavigationItemSelected(menu.findItem(R.id.nav_gallery_skins));
        assertEquals(SkinsActivity.class.getName(), AppHost.nextStarted(100).getComponent().getClassName());
        main.onNavigationItemSelected(menu.findItem(R.id.nav_share));
        Intent share = AppHost.nextStarted(100);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        // The share text is the share_text string followed directly by the package name.
        assertEquals(context.getString(R.string.share_text) + context.getPackageName(), share.getStringExtra(Intent.EXTRA_TEXT));
        main.onNavigationItemSelected(menu.findItem(R.id.nav_policy));
        assertEquals(PrivacyPolicyActivity.class.getName(), AppHost.nextStarted(100).getComponent().getClassName());
        main.onNavigationItemSelected(menu.findItem(R.id.nav_rate_me));
        AppHost.runFor(50);
        // Rate me opens the plain-dialog prompt, even for a premium user.
        assertNotNull(main.getFragmentManager().findFragmentByTag("plain-dialog"));
        main.onNavigationItemSelected(menu.findItem(R.id.nav_gallery_channels));
        assertEquals(View.VISIBLE, list(main).getVisibility());
        // Channels leaves the current list visible and starts no activity.
        assertNull(AppHost.nextStarted(50));

        // Opened without animation, so back starts closing it from fully open.
        drawer.openDrawer(GravityCompat.START, false);
        // A one-element array, so the anonymous listener can write the state into it.
        int[] state = {DrawerLayout.STATE_IDLE};
        drawer.addDrawerListener(new DrawerLayout.SimpleDrawerListener() {
            @Override
            public void onDrawerStateChanged(int newState) {
                state[0] = newState;
            }
        });
        main.onBackPressed();
        // STATE_SETTLING shows that back began an animated close of the drawer instead of
        // finishing the activity.
        assertEquals("back did not close the drawer", DrawerLayout.STATE_SETTLING, state[0]);
        assertFalse(main.isFinishing());
    }

    @Test
    public void skinsScreenListsOnlySkinsAndOpensThem() throws IOException {
        SkinsActivity skins = launch(SkinsActivity.class, AppHost.configWithoutAds(), true);
        // SkinsActivity keeps only SKIN entries, which are two of the seven.
        assertEquals(2, shown(skins));
        list(skins).getChildAt(0).performClick();
        // The first row of the filtered list is Piggy Skin.
        assertEquals("Piggy Skin", opened(AppHost.nextStarted(1000)).getContentName());
    }

    @Test
    public void policyScreenShowsThePolicy() throws IOException {
        PrivacyPolicyActivity policy = launch(PrivacyPolicyActivity.class, AppHost.configWithoutAds(), false);
        // The policy screen shows the privacy_policy string.
        assertTrue(AppHost.texts(policy).contains(context.getString(R.string.privacy_policy)));
    }
}
