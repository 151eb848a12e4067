/*
 * Stand-in for the rate-me dialog library (not served). The dialog shows the app's icon and name,
 * a rating bar and a rate button in the given colours; it has no share button. A rating of 4 or 5
 * opens the app's store page; a lower one offers to send feedback by e-mail. The listener is told
 * which.
 */
package com.androidsx.rateme;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.StateListDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

public class RateMeDialog extends DialogFragment {

    private String packageName;
    private String appName;
    private String feedbackEmail;
    private int headerBackgroundColor;
    private int bodyBackgroundColor;
    private int bodyTextColor;
    private int rateButtonBackgroundColor;
    private int rateButtonPressedBackgroundColor;
    private int appIconResId;
    private OnRatingListener onRatingListener;

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        LinearLayout layout = new LinearLayout(getActivity());
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setGravity(Gravity.CENTER_HORIZONTAL);
        layout.setBackgroundColor(bodyBackgroundColor);

        LinearLayout header = new LinearLayout(getActivity());
        header.setGravity(Gravity.CENTER_VERTICAL);
        header.setBackgroundColor(headerBackgroundColor);
        header.setPadding(24, 24, 24, 24);
        if (appIconResId != 0) {
            ImageView iconView = new ImageView(getActivity());
            iconView.setImageResource(appIconResId);
            header.addView(iconView, new LinearLayout.LayoutParams(96, 96));
        }
        TextView title = new TextView(getActivity());
        title.setText(appName);
        title.setTextColor(Color.WHITE);
        title.setTextSize(20);
        title.setPadding(24, 0, 0, 0);
        header.addView(title);
        layout.addView(header, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));

        TextView question = new TextView(getActivity());
        question.setText("How would you rate " + appName + "?");
        question.setTextColor(bodyTextColor);
        question.setPadding(24, 24, 24, 0);
        layout.addView(question);

        final RatingBar ratingBar = new RatingBar(getActivity());
        ratingBar.setNumStars(5);
        ratingBar.setStepSize(1);
        ratingBar.setProgressTintList(ColorStateList.valueOf(rateButtonBackgroundColor));
        layout.addView(ratingBar, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));

        Button rate = new Button(getActivity());
        rate.setText("Rate");
        rate.setTextColor(Color.WHITE);
        StateListDrawable rateBackground = new StateListDrawable();
        rateBackground.addState(new int[]{android.R.attr.state_pressed}, new ColorDrawable(rateButtonPressedBackgroundColor));
        rateBackground.addState(new int[]{}, new ColorDrawable(rateButtonBackgroundColor));
        rate.setBackground(rateBackground);
        rate.setOnClickListener(v -> rate(ratingBar.getRating()));
        layout.addView(rate);

        return new AlertDialog.Builder(getActivity()).setView(layout).create();
    }

    private void rate(final float rating) {
        final Activity activity = getActivity();
        dismiss();
        if (rating >= 4) {
            open(activity, new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName)));
            onRatingListener.onRating(OnRatingListener.RatingAction.HIGH_RATING_WENT_TO_GOOGLE_PLAY, rating);
            return;
        }
        new AlertDialog.Builder(activity)
                .setMessage("Would you tell us what to improve?")
                .setPositiveButton("Send feedback", (dialog, which) -> {
                    open(activity, new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:" + feedbackEmail))
                            .putExtra(Intent.EXTRA_SUBJECT, appName));
                    onRatingListener.onRating(OnRatingListener.RatingAction.LOW_RATING_GAVE_FEEDBACK, rating);
                })
                .setNegativeButton("No, thanks", (dialog, which) ->
                        onRatingListener.onRating(OnRatingListener.RatingAction.LOW_RATING_REFUSED_TO_GIVE_FEEDBACK, rating))
                .show();
    }

    private static void open(Activity activity, Intent intent) {
        try {
            activity.startActivity(intent);
        } catch (Exception e) {
            // no store or mail app on this device
        }
    }

    public static class Builder {

        private final RateMeDialog dialog = new RateMeDialog();

        public Builder(String packageName, String appName) {
            dialog.packageName = packageName;
            dialog.appName = appName;
        }

        public Builder enableFeedbackByEmail(String email) {
            dialog.feedbackEmail = email;
            return this;
        }

        public Builder setHeaderBackgroundColor(int headerBackgroundColor) {
            dialog.headerBackgroundColor = headerBackgroundColor;
            return this;
        }

        public Builder setBodyBackgroundColor(int bodyBackgroundColor) {
            dialog.bodyBackgroundColor = bodyBackgroundColor;
            return this;
        }

        public Builder setBodyTextColor(int bodyTextColor) {
            dialog.bodyTextColor = bodyTextColor;
            return this;
        }

        public Builder setRateButtonBackgroundColor(int rateButtonBackgroundColor) {
            dialog.rateButtonBackgroundColor = rateButtonBackgroundColor;
            return this;
        }

        public Builder setRateButtonPressedBackgroundColor(int rateButtonPressedBackgroundColor) {
            dialog.rateButtonPressedBackgroundColor = rateButtonPressedBackgroundColor;
            return this;
        }

        /**
         * This stand-in has no share button, so the setting is not kept.
         */
        public Builder setShowShareButton(boolean showShareButton) {
            return this;
        }

        public Builder showAppIcon(int appIconResId) {
            dialog.appIconResId = appIconResId;
            return this;
        }

        public Builder setOnRatingListener(OnRatingListener onRatingListener) {
            dialog.onRatingListener = onRatingListener;
            return this;
        }

        public RateMeDialog build() {
            return dialog;
        }
    }
}
