package com.lannoren.piggyinfection.mcpe;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.app.DownloadManager;
import android.content.ClipboardManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.os.Environment;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.lannoren.piggyinfection.mcpe.activity.SplashActivity;
import com.lannoren.piggyinfection.mcpe.activity.TextureDetailActivity;
import com.lannoren.piggyinfection.mcpe.activity.TextureDownloadActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowDownloadManager;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;
import java.util.zip.ZipOutputStream;

@RunWith(RobolectricTestRunner.class)
public class TextureDownloadTest {

    /**
     * The storage permission both granted through the shadow application and passed back in
     * simulated permission results.
     */
    private static final String STORAGE = Manifest.permission.WRITE_EXTERNAL_STORAGE;

    @Rule
    public final AppHost host = new AppHost();
    private final Context context = RuntimeEnvironment.getApplication();

    private static JsonObject texture(JsonObject config, String name) {
        // A linear search on contentName; an unknown name fails with an AssertionError carrying
        // that name.
        for (JsonElement texture : config.getAsJsonArray("textures")) {
            if (texture.getAsJsonObject().get("contentName").getAsString().equals(name)) {
                return texture.getAsJsonObject();
            }
        }
        throw new AssertionError(name);
    }

    /**
     * Opens the screen for the named texture of the stand-in configuration, without ads, and
     * waits for its action button.
     */
    private static <T extends Activity> T open(Class<T> screen, String name, boolean premium) throws IOException {
        // The configuration without ads keeps interstitials from standing between a press and its
        // result.
        return open(screen, AppHost.configWithoutAds(), name, premium);
    }

    private static <T extends Activity> T open(Class<T> screen, JsonObject config, String name, boolean premium) {
        // The configuration is passed whole alongside the single texture, just as the next screen
        // receives it.
        Intent intent = new Intent()
                .putExtra("APP_C_KEY", config.toString())
                .putExtra("JSON_TEXTURE", texture(config, name).toString())
                .putExtra("IS_PREMIUM", premium);
        T activity = AppHost.launch(screen, intent);
        View button = activity.findViewById(R.id.button);
        // The detail screen delays its button by several seconds, hence the 6 s wait; the first
        // test checks the delay is at least 3.5 s.
        assertTrue(AppHost.waitFor(() -> button.getVisibility() == View.VISIBLE, 6000));
        return activity;
    }

    private static Button button(Activity activity) {
        return activity.findViewById(R.id.button);
    }

    private void grantStorage() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(STORAGE);
    }

    /**
     * The file the app hands to Minecraft, from the import intent.
     */
    private static String imported(Intent intent) {
        assertNotNull("nothing was handed to Minecraft", intent);
        String uri = intent.getDataString();
        assertTrue(uri, uri.startsWith("minecraft://?import="));
        // What follows the prefix is a plain file path, which tests compare with files under
        // Download or open as a zip.
        return uri.substring("minecraft://?import=".length());
    }

    private static File downloads() {
        // The Download folder on external storage, where downloads land and temporary worlds are
        // built.
        return new File(Environment.getExternalStorageDirectory(), "Download");
    }

    @Test
    public void detailShowsEntryAndItsDelayedButtonLeadsOnThroughAnAd() throws IOException {
        // Wall-clock time, because open blocks until the button shows.
        long start = System.currentTimeMillis();
        TextureDetailActivity detail = open(TextureDetailActivity.class, AppHost.config(), "Piggy Skin", false);
        assertTrue("the button came before its delay", System.currentTimeMillis() - start >= 3500);
        assertEquals("Piggy Skin", ((TextView) detail.findViewById(R.id.textViewTextureName)).getText().toString());
        assertEquals("A pink pig skin.", ((TextView) detail.findViewById(R.id.textViewDescription)).getText().toString());

        // Not premium: the press shows an interstitial, and only closing it opens the download
        // screen with the same texture, configuration and IS_PREMIUM false.
        button(detail).performClick();
        Dialog ad = ShadowDialog.getLatestDialog();
        assertTrue("no interstitial shown", ad != null && ad.isShowing());
        ad.dismiss();
        Intent download = AppHost.nextStarted(1000);
        assertEquals(TextureDownloadActivity.class.getName(), download.getComponent().getClassName());
        assertTrue(download.getStringExtra("JSON_TEXTURE").contains("Piggy Skin"));
        assertNotNull(download.getStringExtra("APP_C_KEY"));
        assertFalse(download.getBooleanExtra("IS_PREMIUM", true));
    }

    @Test
    public void premiumDetailOpensDownloadAtOnce() throws IOException {
        TextureDetailActivity detail = open(TextureDetailActivity.class, AppHost.config(), "Piggy Skin", true);
        button(detail).performClick();
        // Premium skips the ad, so the download screen starts within 100 ms.
        Intent download = AppHost.nextStarted(100);
        assertEquals(TextureDownloadActivity.class.getName(), download.getComponent().getClassName());
        assertTrue(download.getBooleanExtra("IS_PREMIUM", false));
    }

    @Test
    public void worldArchiveIsFetchedUnpackedPackedAndImported() throws IOException {
        grantStorage();
        TextureDownloadActivity screen = open(TextureDownloadActivity.class, "Piggy Infection World", true);
        // Even with storage granted, the screen opens with an alert dialog about all-files access.
        assertTrue("no all-files-access prompt", ShadowAlertDialog.getLatestAlertDialog().isShowing());
        button(screen).performClick();
        String world = imported(AppHost.nextStarted(10000));
        // The world is repacked as a temp file in Download ending in .mcworld; its entry names
        // start at "/" without the archive's top folder.
        assertTrue(world, world.startsWith(downloads().getPath() + "/temp") && world.endsWith(".mcworld"));
        List<String> entries = entries(world);
        assertTrue(entries.toString(), entries.containsAll(List.of("/levelname.txt", "/level.dat", "/db/CURRENT")));
        // The downloaded zip is removed once the world has been repacked.
        assertFalse("the download was kept", new File(downloads(), "piggy_world.zip").exists());
        // Lets the main looper post the success toast and the button's new label before they are
        // read.
        AppHost.runFor(100);
        assertEquals(context.getString(R.string.mod_installed), ShadowToast.getTextOfLatestToast());
        assertEquals(context.getString(R.string.launch_mcpe), button(screen).getText().toString());
    }

    @Test
    public void archiveEntryOutsideDownloadsIsRefused() throws IOException {
        // The second entry climbs out of Download with "../.."; the import fails, the folder entry
        // before it was still created, and nothing is written outside.
        downloadWorld("piggy_world.zip", archive("piggy_world/", "piggy_world/../../escaped.txt"));
        assertDownloadFailed();
        assertTrue(new File(downloads(), "piggy_world").isDirectory());
        assertFalse(new File(Environment.getExternalStorageDirectory(), "escaped.txt").exists());
    }

    private static List<String> entries(String archive) throws IOException {
        List<String> entries = new ArrayList<>();
        try (ZipFile zip = new ZipFile(archive)) {
            // The entry names in archive order; duplicates or folder entries would show up here
            // too.
            zip.stream().forEach(entry -> entries.add(entry.getName()));
        }
        return entries;
    }

    /**
     * An archive holding the given folders (ending in "/") and files.
     */
    private static byte[] archive(String... files) throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (ZipOutputStream zip = new ZipOutputStream(bytes)) {
            for (String file : files) {
                zip.putNextEntry(new ZipEntry(file));
                // Folder entries get no data; each file holds its own name as bytes, so no entry
                // is empty.
                if (!file.endsWith("/")) zip.write(file.getBytes());
            }
        }
        return bytes.toByteArray();
    }

    /**
     * Serves bytes as the world archive of the given name and starts its download.
     */
    private void downloadWorld(String archive, byte[] bytes) throws IOException {
        // Served under /files/, and the world texture's contentDownload is rewritten to that
        // address.
        host.serve("/files/" + archive, bytes);
        JsonObject config = AppHost.config();
        texture(config, "Piggy Infection World").addProperty("contentDownload", "http://127.0.0.1:18642/files/" + archive);
        grantStorage();
        // Premium, so no subscription dialog stands between the press and the download.
        button(open(TextureDownloadActivity.class, config, "Piggy Infection World", true)).performClick();
    }

    /**
     * Imports a world archive of the given name holding the given folders and files, and lists
     * the entries of the world handed to Minecraft.
     */
    private List<String> importWorld(String archive, String... files) throws IOException {
        downloadWorld(archive, archive(files));
        return entries(imported(AppHost.nextStarted(10000)));
    }

    private void assertDownloadFailed() {
        // Failure shows as a toast within 10 s, carrying the download_error text.
        assertTrue(AppHost.waitFor(() -> ShadowToast.getTextOfLatestToast() != null, 10000));
        assertEquals(context.getString(R.string.download_error), ShadowToast.getTextOfLatestToast());
        // A 10 ms wait suffices because by the time the toast shows, any import would already have
        // started.
        assertNull("a broken world was handed to Minecraft", AppHost.nextStarted(10));
    }

    @Test
    public void archiveNamedWithZipInsideIsImportedWhole() throws IOException {
        // The name has "zip" before its extension; the world handed over must still hold just
        // /level.dat.
        assertEquals(List.of("/level.dat"), importWorld("zipline_peaks.zip", "zipline_peaks/", "zipline_peaks/level.dat"));
    }

    @Test
    public void archiveWithoutFolderEntriesIsImportedWhole() throws IOException {
        // With no folder entries the top folder is still left out of both file paths.
        List<String> entries = importWorld("peaks.zip", "peaks/level.dat", "peaks/db/CURRENT");
        assertTrue(entries.toString(), entries.containsAll(List.of("/level.dat", "/db/CURRENT")));
    }

    @Test
    public void brokenWorldDownloadIsReportedNotImported() throws IOException {
        // Bytes that are not an archive at all.
        downloadWorld("not_a_world.zip", "not an archive".getBytes());
        assertDownloadFailed();

        // Clears the first failure toast so the second failure is not mistaken for it.
        ShadowToast.reset();
        byte[] world = Files.readAllBytes(new File(AppHost.WWW, "files/piggy_world.zip").toPath());
        // cut off within the data of level.dat
        downloadWorld("piggy_world.zip", Arrays.copyOf(world, 220));
        assertDownloadFailed();
    }

    /**
     * The one download request queued.
     */
    private DownloadManager.Request queued() {
        ShadowDownloadManager dm = shadowOf((DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE));
        // Exactly one request must be queued; its id is then found by scanning ids 0 to 99 for the
        // first non-null.
        assertEquals(1, dm.getRequestCount());
        for (long id = 0; id < 100; id++) {
            if (dm.getRequest(id) != null) return dm.getRequest(id);
        }
        throw new AssertionError("no request");
    }

    @Test
    public void skinDownloadIsQueuedIntoDownloads() throws IOException {
        grantStorage();
        TextureDownloadActivity screen = open(TextureDownloadActivity.class, "Piggy Skin", true);
        button(screen).performClick();
        assertTrue(AppHost.waitFor(() -> context.getString(R.string.skin_downloaded).equals(ShadowToast.getTextOfLatestToast()), 3000));
        DownloadManager.Request request = queued();
        // The skin goes straight to DownloadManager at its served address and is saved under the
        // public Downloads directory with its own file name.
        assertEquals("http://127.0.0.1:18642/files/piggy_skin.png", shadowOf(request).getUri().toString());
        assertTrue(shadowOf(request).getDestination().getPath().endsWith("/" + Environment.DIRECTORY_DOWNLOADS + "/piggy_skin.png"));
    }

    @Test
    public void packIsImportedWhenItsDownloadCompletes() throws IOException {
        grantStorage();
        button(open(TextureDownloadActivity.class, "Pig Texture Pack", true)).performClick();
        DownloadManager dm = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
        // Only the request is queued; nothing is imported until the completion broadcast arrives.
        assertTrue(AppHost.waitFor(() -> shadowOf(dm).getRequestCount() == 1, 3000));
        assertNull(AppHost.nextStarted(100));
        // The completion broadcast carries no download id here, yet it leads to importing the
        // .mcpack from Download.
        context.sendBroadcast(new Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE));
        assertEquals(new File(downloads(), "pig_textures.mcpack").getPath(), imported(AppHost.nextStarted(1000)));
    }

    @Test
    public void completedDownloadIsImportedOnlyByTheScreenWaitingForIt() throws IOException {
        grantStorage();
        TextureDownloadActivity first = open(TextureDownloadActivity.class, "Pig Texture Pack", true);
        button(first).performClick();
        DownloadManager dm = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
        assertTrue(AppHost.waitFor(() -> shadowOf(dm).getRequestCount() == 1, 3000));
        context.sendBroadcast(new Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE));
        imported(AppHost.nextStarted(1000));
        // Lets the first screen settle after its import before its button is pressed again.
        AppHost.runFor(100);
        button(first).performClick();
        // After the import the first screen's button starts an activity at once instead of
        // downloading.
        assertNotNull(AppHost.nextStarted(100));

        button(open(TextureDownloadActivity.class, "Pig Farm World", true)).performClick();
        // The second screen queues the second request.
        assertTrue(AppHost.waitFor(() -> shadowOf(dm).getRequestCount() == 2, 3000));
        context.sendBroadcast(new Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE));
        assertEquals(new File(downloads(), "pig_farm.mcworld").getPath(), imported(AppHost.nextStarted(1000)));
        // The first screen's import already happened, so this broadcast must not import again
        // through it.
        assertNull("imported again", AppHost.nextStarted(100));
    }

    @Test
    public void serverDialogCopiesTheAddress() throws IOException {
        grantStorage();
        // A server entry opens a dialog instead of a download, showing its name and address.
        button(open(TextureDownloadActivity.class, "Piggy Server", true)).performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("Piggy Server", ((TextView) dialog.findViewById(R.id.textViewTitleServer)).getText().toString());
        assertEquals("piggy.example.org:19132", ((TextView) dialog.findViewById(R.id.textViewServerUrl)).getText().toString());
        // The copy button puts the address as the first item of the primary clip.
        dialog.findViewById(R.id.buttonCopyServerUrl).performClick();
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("piggy.example.org:19132", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    }

    @Test
    public void premiumContentForNonPremiumUserOffersTheSubscriptionThoughAdsLoad() throws IOException {
        grantStorage();
        // The full configuration with ads, yet premium content for a non-premium user opens the
        // subscription dialog instead of an ad.
        button(open(TextureDownloadActivity.class, AppHost.config(), "Infected Mobs Add-on", false)).performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(context.getString(R.string.description_suscribe), ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Its positive button leads back to the splash, where the offer lives, and no download is
        // queued.
        assertEquals(SplashActivity.class.getName(), AppHost.nextStarted(100).getComponent().getClassName());
        assertEquals(0, shadowOf((DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE)).getRequestCount());
    }

    @Test
    public void storagePermissionBranches() throws IOException {
        TextureDownloadActivity screen = open(TextureDownloadActivity.class, "Piggy Skin", true);
        button(screen).performClick();
        // Without the permission, the press requests it with code 127, the code the results below
        // must carry.
        assertEquals(127, shadowOf(screen).getLastRequestedPermission().requestCode);

        screen.onRequestPermissionsResult(127, new String[]{STORAGE}, new int[]{PackageManager.PERMISSION_DENIED});
        // A denial shows a toast and leaves the screen open.
        assertEquals(context.getString(R.string.no_permissions), ShadowToast.getTextOfLatestToast());
        assertFalse(screen.isFinishing());

        ShadowActivity.PermissionsRequest first = shadowOf(screen).getLastRequestedPermission();
        // With the rationale flag set, the next press must not request again; it shows a snackbar
        // with the no_permissions text.
        shadowOf(context.getPackageManager()).setShouldShowRequestPermissionRationale(STORAGE, true);
        button(screen).performClick();
        AppHost.runFor(300);
        assertSame("asked again without the rationale", first, shadowOf(screen).getLastRequestedPermission());
        assertTrue(AppHost.texts(screen).contains(context.getString(R.string.no_permissions)));
        // Only the snackbar's action requests the permission anew.
        screen.findViewById(com.google.android.material.R.id.snackbar_action).performClick();
        assertNotSame(first, shadowOf(screen).getLastRequestedPermission());

        // An empty result, as when the request is cancelled, finishes the screen.
        screen.onRequestPermissionsResult(127, new String[]{STORAGE}, new int[0]);
        assertTrue(screen.isFinishing());
    }

    @Test
    public void installedGameIsLaunchedAfterTheDownload() throws IOException {
        ComponentName game = new ComponentName("com.mojang.minecraftpe", "com.mojang.minecraftpe.MainActivity");
        // Adding the game's main activity with a launcher filter makes the game look installed to
        // the package manager.
        shadowOf(context.getPackageManager()).addActivityIfNotPresent(game);
        IntentFilter launcher = new IntentFilter(Intent.ACTION_MAIN);
        launcher.addCategory(Intent.CATEGORY_LAUNCHER);
        shadowOf(context.getPackageManager()).addIntentFilterForActivity(game, launcher);
        grantStorage();

        TextureDownloadActivity screen = open(TextureDownloadActivity.class, "Piggy Skin", true);
        button(screen).performClick();
        // Once the skin is queued, the button text turns to launch_mcpe, and the next press starts
        // the game's component.
        assertTrue(AppHost.waitFor(() -> context.getString(R.string.launch_mcpe).equals(button(screen).getText().toString()), 3000));
        button(screen).performClick();
        assertEquals(game, AppHost.nextStarted(100).getComponent());
    }
}
