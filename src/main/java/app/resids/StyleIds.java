/*
 * Seventeen int constants, one for each named style or theme. Their values rise by one in
 * declaration order, from EditTextStyle through tt_widget_gifView, so no two are equal. Code that
 * needs one of these styles refers to it by its field name.
 */
package app.resids;

public final class StyleIds {
    public static final int EditTextStyle = 2131951616;
    public static final int Theme_Dialog_TTDownload = 2131951617;
    public static final int Theme_Dialog_TTDownloadOld = 2131951618;
    public static final int quick_option_dialog = 2131951619;
    public static final int tt_Widget_ProgressBar_Horizontal = 2131951620;
    public static final int tt_back_view = 2131951621;
    public static final int tt_custom_dialog = 2131951622;
    public static final int tt_dislikeDialog = 2131951623;
    public static final int tt_dislikeDialogAnimation = 2131951624;
    public static final int tt_dislikeDialog_new = 2131951625;
    public static final int tt_full_screen = 2131951626;
    public static final int tt_full_screen_interaction = 2131951627;
    public static final int tt_landing_page = 2131951628;
    public static final int tt_privacy_dialogTheme = 2131951629;
    public static final int tt_ss_popup_toast_anim = 2131951630;
    public static final int tt_wg_insert_dialog = 2131951631;
    public static final int tt_widget_gifView = 2131951632;
}
