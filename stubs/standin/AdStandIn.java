/*
 * Stand-in for the ad networks (AdMob, Facebook Audience Network, StartApp, Appodeal), none of
 * which is served here: what the stand-ins of their SDKs share. No ad server is reached. An ad
 * unit that is empty fails to load; any other loads. A banner is one solid shape with the word
 * "Ad"; an interstitial is a plain full-screen dialog.
 */
package standin;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.widget.TextView;

public final class AdStandIn {

    /**
     * Runs the callback on the main thread, after the caller has returned.
     */
    public static void post(Runnable callback) {
        new Handler(Looper.getMainLooper()).post(callback);
    }

    public static boolean fills(String adUnit) {
        return adUnit != null && !adUnit.isEmpty();
    }

    public static TextView banner(Context context) {
        TextView view = new TextView(context);
        view.setText("Ad");
        view.setGravity(Gravity.CENTER);
        view.setTextColor(Color.BLACK);
        view.setBackgroundColor(Color.rgb(255, 213, 79));
        view.setMinHeight((int) (50 * context.getResources().getDisplayMetrics().density));
        return view;
    }

    /**
     * Shows the interstitial; onShown runs once it shows, onDismissed when it is dismissed.
     */
    public static void showFullScreen(Context context, final Runnable onShown, final Runnable onDismissed) {
        Dialog dialog = new Dialog(context, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        TextView view = banner(context);
        view.setText("Ad (tap or go back to close)");
        dialog.setContentView(view);
        view.setOnClickListener(v -> dialog.dismiss());
        dialog.setOnShowListener(d -> onShown.run());
        dialog.setOnDismissListener(d -> onDismissed.run());
        dialog.show();
    }
}
