/*
 * Drives SplashActivity under Robolectric, with AppHost as the JUnit rule that serves the app's
 * files and records the activities the app starts. Each test sets up a served configuration, a
 * network state or an owned purchase, then launches the splash with a main intent. It then either
 * waits for the MainActivity intent and reads its APP_C_KEY and IS_PREMIUM extras, or checks that
 * nothing starts while a dialog, the retry button or the subscription offer is on screen. The last
 * test calls SignatureVerifier directly with a freshly generated RSA key pair.
 */
package com.lannoren.piggyinfection.mcpe;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.util.Base64;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.Purchase;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.lannoren.piggyinfection.mcpe.activity.MainActivity;
import com.lannoren.piggyinfection.mcpe.activity.SplashActivity;
import com.lannoren.piggyinfection.mcpe.datamodel.Configuracion;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.Signature;

import util.SignatureVerifier;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

    /**
     * The rule brackets every test; the unreachable-server test calls after() itself to stop
     * serving early and before() to restore it.
     */
    @Rule
    public final AppHost host = new AppHost();
    /**
     * The Robolectric application, used for system services, string resources and the billing
     * client's owned purchases.
     */
    private final Context context = RuntimeEnvironment.getApplication();

    private static SplashActivity launch() {
        // ACTION_MAIN matches how the launcher opens the splash; AppHost.launch hands back the
        // live activity so tests can find its views.
        return AppHost.launch(SplashActivity.class, new Intent(Intent.ACTION_MAIN));
    }

    /**
     * The stand-in configuration with the splash's interstitial row set to ids.
     */
    private static JsonObject configWithSplashAds(int... ids) throws IOException {
        JsonObject config = AppHost.config();
        // Only row 0 of ordenPublicidadGrande is replaced; the ids index publicidadGrande from 1,
        // as configWithFailingSplashAds maps each id to entry id - 1.
        config.getAsJsonArray("ordenPublicidadGrande").set(0, AppHost.row(ids));
        return config;
    }

    private static Intent mainStarted(long timeoutMillis) {
        // Waits up to timeoutMillis for the next started intent; a missing intent or one aimed at
        // another class fails the test before the caller reads extras.
        Intent intent = AppHost.nextStarted(timeoutMillis);
        assertNotNull("MainActivity was not opened", intent);
        assertEquals(MainActivity.class.getName(), intent.getComponent().getClassName());
        return intent;
    }

    @Test
    public void loadsConfigurationAndOpensList() {
        launch();
        Intent main = mainStarted(10000);
        // The whole configuration travels as a JSON string extra, so it is parsed back with the
        // same Gson model the app uses.
        Configuracion config = new Gson().fromJson(main.getStringExtra("APP_C_KEY"), Configuracion.class);
        assertEquals(7, config.getTextures().size());
        assertEquals("Piggy Infection World", config.getTextures().get(0).getContentName());
        // The default of true means this passes only if the extra is present and false.
        assertFalse(main.getBooleanExtra("IS_PREMIUM", true));
    }

    @Test
    public void brokenConfigurationFallsBackToSecondAddress() {
        // Malformed JSON at the first address; the list still opens with all seven textures, so
        // they must come from the second address.
        host.serve("/config.json", "{ not json".getBytes(StandardCharsets.UTF_8));
        launch();
        Configuracion config = new Gson().fromJson(mainStarted(10000).getStringExtra("APP_C_KEY"), Configuracion.class);
        assertEquals(7, config.getTextures().size());
    }

    @Test
    public void withoutNetworkShowsDialogAndRetryLoadsOnceBack() {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network makes the splash see no connection at all, not a disconnected one.
        shadowOf(cm).setActiveNetworkInfo(null);
        SplashActivity splash = launch();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals(context.getString(R.string.noInternetConnection), ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        Button retry = splash.findViewById(R.id.buttonRetry);
        assertEquals(View.VISIBLE, retry.getVisibility());

        // The dialog is closed by hand so that the retry's own dialog can be seen as the latest
        // one.
        dialog.dismiss();
        retry.performClick();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        // With the network still down, a retry starts nothing within 300 ms.
        assertNull(AppHost.nextStarted(300));

        // A connected Wi-Fi network; the next retry hides the button (INVISIBLE, not GONE) and
        // goes on to load.
        shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(null, ConnectivityManager.TYPE_WIFI, 0, true, true));
        retry.performClick();
        assertEquals(View.INVISIBLE, retry.getVisibility());
        mainStarted(10000);
    }

    @Test
    public void unreachableServerOffersRetryThatLoadsOnceBack() throws IOException {
        // the server is down at the start and back up before the retry
        host.after();
        SplashActivity splash = launch();
        Button retry = splash.findViewById(R.id.buttonRetry);
        // waitFor polls until the condition holds or 10 s pass, since the failed fetch reports
        // back asynchronously.
        assertTrue("no retry offered", AppHost.waitFor(() -> retry.getVisibility() == View.VISIBLE, 10000));
        assertTrue(ShadowDialog.getLatestDialog().isShowing());

        // The server is served again, so the retry must fetch anew rather than reuse the failed
        // result.
        host.before();
        retry.performClick();
        assertEquals(7, new Gson().fromJson(mainStarted(10000).getStringExtra("APP_C_KEY"), Configuracion.class).getTextures().size());
    }

    @Test
    public void showsFirstLoadedInterstitialThenOpensList() throws IOException {
        // Ads 4 and 1, in that order, are tried for the splash interstitial.
        host.serveConfig(configWithSplashAds(4, 1));
        launch();
        assertTrue(AppHost.waitFor(() -> ShadowDialog.getLatestDialog() != null, 8000));
        // A 10 ms wait is enough to see that the list is held back while the ad shows.
        assertNull("the list opened before the ad was closed", AppHost.nextStarted(10));
        Dialog ad = ShadowDialog.getLatestDialog();
        assertTrue(ad.isShowing());
        // Closing the ad is what releases the list, within one second.
        ad.dismiss();
        mainStarted(1000);
    }

    /**
     * The stand-in configuration with the splash's interstitial row set to ids, whose ad units
     * are empty, so they fail to load.
     */
    private static JsonObject configWithFailingSplashAds(int... ids) throws IOException {
        JsonObject config = configWithSplashAds(ids);
        for (int id : ids) {
            // A blank adsId makes that ad unit fail to load.
            config.getAsJsonArray("publicidadGrande").get(id - 1).getAsJsonObject().addProperty("adsId", "");
        }
        return config;
    }

    @Test
    public void everyFailingAdOpensList() throws IOException {
        JsonObject config = configWithFailingSplashAds(1, 3);
        // an id that no ad has, and an ad of a network this build does not know, count as failed
        AppHost.addUnknownNetworkAd(config, "publicidadGrande", 9);
        // Order 42, 1, 9, 3: no ad has id 42, ads 1 and 3 are blanked and 9 is the unknown-network
        // ad, so every entry fails; the list opens within 3 s and no dialog was ever shown.
        config.getAsJsonArray("ordenPublicidadGrande").set(0, AppHost.row(42, 1, 9, 3));
        host.serveConfig(config);
        launch();
        mainStarted(3000);
        assertNull(ShadowDialog.getLatestDialog());
    }

    private static JsonObject subscriptionConfig(int... splashAds) throws IOException {
        JsonObject config = configWithFailingSplashAds(splashAds);
        // premiumEnabled turns on the subscription offer on the splash.
        config.addProperty("premiumEnabled", true);
        return config;
    }

    @Test
    public void failingAdLeavesTheSubscriptionOfferOnScreen() throws IOException {
        host.serveConfig(subscriptionConfig(1));
        SplashActivity splash = launch();
        View offer = splash.findViewById(R.id.relativeLayoutSuscribe);
        // Even with its only ad failing, the splash shows the offer and keeps the list from
        // opening.
        assertTrue(AppHost.waitFor(() -> offer.getVisibility() == View.VISIBLE, 10000));
        assertNull("the list opened under the offer", AppHost.nextStarted(500));
    }

    @Test
    public void subscriptionOfferShowsAndCancelledPurchaseOpensList() throws IOException {
        // No ids, so the splash interstitial row is empty and the offer is reached without any ad.
        host.serveConfig(subscriptionConfig());
        SplashActivity splash = launch();
        View offer = splash.findViewById(R.id.relativeLayoutSuscribe);
        assertTrue(AppHost.waitFor(() -> offer.getVisibility() == View.VISIBLE, 10000));
        Button subscribe = splash.findViewById(R.id.suscribeButton);
        assertEquals("Go premium", subscribe.getText().toString());
        assertEquals(View.VISIBLE, splash.findViewById(R.id.tvTryit).getVisibility());
        assertNull("the offer must wait for the user", AppHost.nextStarted(300));

        // Pressing subscribe runs the purchase flow; once it ends without a purchase, the list
        // opens with premium off.
        subscribe.performClick();
        assertFalse(mainStarted(3000).getBooleanExtra("IS_PREMIUM", true));
    }

    @Test
    public void unverifiedSubscriptionLeavesPremiumOff() throws Exception {
        host.serveConfig(subscriptionConfig());
        String json = "{\"productId\":\"premium_subscription\",\"purchaseState\":1,\"purchaseToken\":\"t\",\"acknowledged\":true}";
        // Registers an owned purchase whose signature does not verify, so it must not count as
        // premium.
        BillingClient.addOwnedPurchase(context, new Purchase(json, "c2lnbmF0dXJl"));
        SplashActivity splash = launch();
        View offer = splash.findViewById(R.id.relativeLayoutSuscribe);
        assertTrue(AppHost.waitFor(() -> offer.getVisibility() == View.VISIBLE, 10000));
        assertNull("an unverified purchase opened the list", AppHost.nextStarted(500));

        // Only closing the offer opens the list, and still without premium.
        splash.findViewById(R.id.ivCloseSuscribe).performClick();
        assertFalse(mainStarted(1000).getBooleanExtra("IS_PREMIUM", true));
    }

    @Test
    public void verifiesPurchaseSignaturesWithTheStoreKey() throws Exception {
        KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA");
        // A fresh 2048-bit RSA pair; the public key's X.509 encoding is sent as base64 without
        // line breaks, the form verify takes for its key.
        generator.initialize(2048);
        KeyPair keys = generator.generateKeyPair();
        String key = Base64.encodeToString(keys.getPublic().getEncoded(), Base64.NO_WRAP);
        String data = "{\"productId\":\"premium_subscription\"}";
        Signature signer = Signature.getInstance("SHA1withRSA");
        signer.initSign(keys.getPrivate());
        // getBytes uses the platform charset, which matches UTF-8 here because the data is plain
        // ASCII.
        signer.update(data.getBytes());
        String signature = Base64.encodeToString(signer.sign(), Base64.NO_WRAP);

        assertTrue(SignatureVerifier.verify(key, data, signature));
        // Changing the signed text must fail verification, and a signature that is not base64 must
        // return false rather than throw.
        assertFalse(SignatureVerifier.verify(key, data.replace("premium", "free"), signature));
        assertFalse(SignatureVerifier.verify(key, data, "not base64!"));
        // The key string from R.string.chorizo_largo is expected to make verify throw IOException.
        assertThrows(IOException.class, () -> SignatureVerifier.verify(context.getString(R.string.chorizo_largo), data, signature));
    }
}
