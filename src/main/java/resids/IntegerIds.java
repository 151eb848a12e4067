/*
 * A single int constant named for the video progress maximum.
 */
package resids;

public final class IntegerIds {
    public static final int tt_video_progress_max = 2131427328;
}
