/*
 * Stand-in for the rate-me dialog library (not served): what the dialog reports. See b_2.
 */
package com.androidsx.rateme;

import android.os.Parcelable;

public interface OnRatingListener extends Parcelable {

    void h(a_2 action, float rating);

    enum a_2 {
        HIGH_RATING_WENT_TO_GOOGLE_PLAY,
        LOW_RATING_GAVE_FEEDBACK,
        LOW_RATING_REFUSED_TO_GIVE_FEEDBACK
    }
}
