/*
 * Stand-in for the rate-me dialog library (not served): what the dialog reports. See RateMeDialog.
 */
package com.androidsx.rateme;

import android.os.Parcelable;

public interface OnRatingListener extends Parcelable {

    void onRating(RatingAction action, float rating);

    enum RatingAction {
        HIGH_RATING_WENT_TO_GOOGLE_PLAY,
        LOW_RATING_GAVE_FEEDBACK,
        LOW_RATING_REFUSED_TO_GIVE_FEEDBACK
    }
}
