/*
 * Two int constants named for the dislike animation's dismiss and show.
 */
package app.resids;

public final class AnimIds {
    public static final int tt_dislike_animation_dismiss = 2130771968;
    public static final int tt_dislike_animation_show = 2130771969;
}
