package com.lannoren.piggyinfection.mcpe;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AppOpsManager;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.os.Process;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.squareup.picasso.PicassoProvider;
import com.sun.net.httpserver.HttpServer;

import org.junit.rules.ExternalResource;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import server.StandInServer;

/**
 * The host's part in running the app under Robolectric: the stand-in server, Picasso's provider,
 * shared storage, the main looper in real time, and starting the activities the app asks for.
 */
public class AppHost extends ExternalResource {

    /**
     * The path is relative, so it resolves against the directory the tests run from.
     */
    public static final File WWW = new File("stubs/server/www");

    private HttpServer server;

    @Override
    protected void before() throws IOException {
        server = StandInServer.start(WWW);
        // Picasso.get() takes its context from this provider and throws without it, so the
        // adapters' image loads need it.
        Robolectric.setupContentProvider(PicassoProvider.class);
        // the device's shared storage, to which a newly installed app has no all-files access
        ShadowEnvironment.addExternalDir("emulated");
        Application app = RuntimeEnvironment.getApplication();
        // Any check the app makes for all-files access sees it denied.
        shadowOf((AppOpsManager) app.getSystemService(Context.APP_OPS_SERVICE)).setMode(
                AppOpsManager.OPSTR_MANAGE_EXTERNAL_STORAGE, Process.myUid(), app.getPackageName(), AppOpsManager.MODE_ERRORED);
    }

    @Override
    protected void after() {
        // A delay of 0 stops the server at once, without waiting for open exchanges.
        server.stop(0);
    }

    /**
     * Serves body at path instead of the stand-in's file.
     */
    public void serve(String path, byte[] body) {
        // createContext throws IllegalArgumentException if the path already has a context, so each
        // path can be served once per server run.
        server.createContext(path, exchange -> {
            // An empty body gives length 0, which the JDK server treats as chunked; closing the
            // stream still ends the response.
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
    }

    public void serveConfig(JsonObject config) {
        serve("/config.json", config.toString().getBytes(StandardCharsets.UTF_8));
    }

    public static JsonObject config() throws IOException {
        // The file is read again on each call, so callers may change the returned object freely.
        return JsonParser.parseString(Files.readString(new File(WWW, "config.json").toPath())).getAsJsonObject();
    }

    /**
     * The stand-in configuration without ads, so screens move on without waiting for one.
     */
    public static JsonObject configWithoutAds() throws IOException {
        JsonObject config = config();
        config.add("ordenPublicidadGrande", new JsonArray());
        config.add("ordenPublicidadChica", new JsonArray());
        return config;
    }

    /**
     * An ad order row of the given ids.
     */
    public static JsonArray row(int... ids) {
        JsonArray row = new JsonArray();
        for (int id : ids) row.add(id);
        return row;
    }

    /**
     * Adds to the configuration's ad list an ad with the given id on a network this build does
     * not know.
     */
    public static void addUnknownNetworkAd(JsonObject config, String list, int id) {
        JsonObject unknown = new JsonObject();
        unknown.addProperty("id", id);
        unknown.addProperty("adsName", "NO_SUCH_NETWORK");
        // The list must already be an array in the configuration; otherwise getAsJsonArray gives
        // null and add throws.
        config.getAsJsonArray(list).add(unknown);
    }

    /**
     * Lets the main looper run in real time until the condition holds; false on time-out.
     */
    public static boolean waitFor(BooleanSupplier condition, long timeoutMillis) {
        long end = System.currentTimeMillis() + timeoutMillis;
        while (System.currentTimeMillis() < end) {
            // idleFor moves the paused main looper on by 10 ms, and the real sleep below lets the
            // server and network threads progress.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            if (condition.getAsBoolean()) {
                return true;
            }
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                // An interrupt ends the wait as a time-out.
                return false;
            }
        }
        return false;
    }

    public static void runFor(long millis) {
        // A condition that never holds runs the looper for the full time.
        waitFor(() -> false, millis);
    }

    /**
     * Waits for the next activity the app starts; null if none within the time.
     */
    public static Intent nextStarted(long timeoutMillis) {
        Intent[] started = new Intent[1];
        // getNextStartedActivity removes the intent it returns, so each start is seen only once;
        // the array lets the lambda keep it.
        waitFor(() -> (started[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null, timeoutMillis);
        return started[0];
    }

    public static <T extends Activity> T launch(Class<T> activity, Intent intent) {
        return Robolectric.buildActivity(activity, intent).setup().get();
    }

    /**
     * Starts the app's activity that the intent names.
     */
    @SuppressWarnings("unchecked")
    public static Activity follow(Intent intent) throws ClassNotFoundException {
        // The intent must name a component; an implicit intent has a null getComponent.
        return launch((Class<? extends Activity>) Class.forName(intent.getComponent().getClassName()), intent);
    }

    /**
     * The texts the activity shows, in view order.
     */
    public static List<String> texts(Activity activity) {
        List<String> texts = new ArrayList<>();
        collect(activity.getWindow().getDecorView(), texts);
        return texts;
    }

    private static void collect(View view, List<String> texts) {
        // A view that isn't visible hides its whole subtree, which is skipped.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // Empty texts are left out.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }
}
