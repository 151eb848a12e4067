/*
 * Stand-in for the rate-me dialog library (not served). The dialog shows the app's icon and name,
 * a rating bar and a button in the given colours. A rating of 4 or 5 opens the app's store page;
 * a lower one offers to send feedback by e-mail. The listener is told which.
 */
package com.androidsx.rateme;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.net.Uri;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

public class b_2 extends DialogFragment {

    private String packageName;
    private String appName;
    private String email;
    private int headerTextColor;
    private int textColor;
    private int headerBackgroundColor;
    private int starColor;
    private int buttonColor;
    private boolean showIcon;
    private int icon;
    private OnRatingListener listener;

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        LinearLayout layout = new LinearLayout(getActivity());
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setGravity(Gravity.CENTER_HORIZONTAL);

        LinearLayout header = new LinearLayout(getActivity());
        header.setGravity(Gravity.CENTER_VERTICAL);
        header.setBackgroundColor(headerBackgroundColor);
        header.setPadding(24, 24, 24, 24);
        if (showIcon) {
            ImageView iconView = new ImageView(getActivity());
            iconView.setImageResource(icon);
            header.addView(iconView, new LinearLayout.LayoutParams(96, 96));
        }
        TextView title = new TextView(getActivity());
        title.setText(appName);
        title.setTextColor(headerTextColor);
        title.setTextSize(20);
        title.setPadding(24, 0, 0, 0);
        header.addView(title);
        layout.addView(header, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));

        TextView question = new TextView(getActivity());
        question.setText("How would you rate " + appName + "?");
        question.setTextColor(textColor);
        question.setPadding(24, 24, 24, 0);
        layout.addView(question);

        final RatingBar ratingBar = new RatingBar(getActivity());
        ratingBar.setNumStars(5);
        ratingBar.setStepSize(1);
        ratingBar.setProgressTintList(ColorStateList.valueOf(starColor));
        layout.addView(ratingBar, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));

        Button rate = new Button(getActivity());
        rate.setText("Rate");
        rate.setTextColor(headerTextColor);
        rate.setBackgroundColor(buttonColor);
        rate.setOnClickListener(v -> rate(ratingBar.getRating()));
        layout.addView(rate);

        return new AlertDialog.Builder(getActivity()).setView(layout).create();
    }

    private void rate(final float rating) {
        final Activity activity = getActivity();
        dismiss();
        if (rating >= 4) {
            open(activity, new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName)));
            listener.h(OnRatingListener.a_2.HIGH_RATING_WENT_TO_GOOGLE_PLAY, rating);
            return;
        }
        new AlertDialog.Builder(activity)
                .setMessage("Would you tell us what to improve?")
                .setPositiveButton("Send feedback", (dialog, which) -> {
                    open(activity, new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:" + email))
                            .putExtra(Intent.EXTRA_SUBJECT, appName));
                    listener.h(OnRatingListener.a_2.LOW_RATING_GAVE_FEEDBACK, rating);
                })
                .setNegativeButton("No, thanks", (dialog, which) ->
                        listener.h(OnRatingListener.a_2.LOW_RATING_REFUSED_TO_GIVE_FEEDBACK, rating))
                .show();
    }

    private static void open(Activity activity, Intent intent) {
        try {
            activity.startActivity(intent);
        } catch (Exception e) {
            // no store or mail app on this device
        }
    }

    public static class f_2 {

        private final b_2 dialog = new b_2();

        public f_2(String packageName, String appName) {
            dialog.packageName = packageName;
            dialog.appName = appName;
        }

        public f_2 b(String email) {
            dialog.email = email;
            return this;
        }

        public f_2 c(int headerTextColor) {
            dialog.headerTextColor = headerTextColor;
            return this;
        }

        public f_2 d(int textColor) {
            dialog.textColor = textColor;
            return this;
        }

        public f_2 e(int headerBackgroundColor) {
            dialog.headerBackgroundColor = headerBackgroundColor;
            return this;
        }

        public f_2 g(int starColor) {
            dialog.starColor = starColor;
            return this;
        }

        public f_2 h(int buttonColor) {
            dialog.buttonColor = buttonColor;
            return this;
        }

        public f_2 i(boolean showIcon) {
            dialog.showIcon = showIcon;
            return this;
        }

        public f_2 j(int icon) {
            dialog.icon = icon;
            return this;
        }

        public f_2 f(OnRatingListener listener) {
            dialog.listener = listener;
            return this;
        }

        public b_2 a() {
            return dialog;
        }
    }
}
