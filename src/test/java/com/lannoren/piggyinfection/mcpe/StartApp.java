package com.lannoren.piggyinfection.mcpe;

import android.app.Activity;
import android.content.Intent;

import com.lannoren.piggyinfection.mcpe.activity.MainActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * Starts the app as Android does, with Robolectric as its host: the stand-in server running, the
 * launcher intent, and each activity the app starts. Prints every screen it reaches with its
 * texts, and ends once it rests on the list. The device is a phone-sized screen. Run: mvn -q test -Dtest=StartApp
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp")
public class StartApp {

    @Rule
    public final AppHost host = new AppHost();

    @Test
    public void start() throws Exception {
        String pkg = RuntimeEnvironment.getApplication().getPackageName();
        // The intent is built as the launcher builds it, so the manifest's launcher activity is
        // what starts.
        Intent intent = RuntimeEnvironment.getApplication().getPackageManager().getLaunchIntentForPackage(pkg);
        Activity screen = AppHost.follow(intent);
        // Each started activity is followed until MainActivity. 500 ms lets a screen settle before
        // its texts are printed.
        while (!(screen instanceof MainActivity)) {
            AppHost.runFor(500);
            print(screen);
            intent = AppHost.nextStarted(30000);
            // If nothing is started within 30 s, the app is stuck on this screen.
            if (intent == null) {
                throw new AssertionError("the app stays on " + screen.getClass().getSimpleName());
            }
            screen = AppHost.follow(intent);
        }
        // The list gets 5 s to fill before it is printed.
        AppHost.runFor(5000);
        print(screen);
    }

    private static void print(Activity screen) {
        System.out.println("== " + screen.getClass().getSimpleName());
        for (String text : AppHost.texts(screen)) {
            System.out.println("   " + text.replace('\n', ' '));
        }
    }
}
