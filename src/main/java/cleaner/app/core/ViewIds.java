/*
 * Re-exports R.id values as constants under the same names, so view lookups in other packages go
 * through these fields. Each field holds the generated id unchanged.
 */
package cleaner.app.core;

import lemon.kettle.tea.cup.R;

/**
 * View ids of the boost screens.
 */
public final class ViewIds {
    /**
     * Adding a view id here means adding its R.id twin on the same pattern.
     */
    public static final int layout_status = R.id.layout_status;
    public static final int permission_switch = R.id.permission_switch;
    public static final int permission_title = R.id.permission_title;
    public static final int handImage = R.id.handImage;
    public static final int status_bar = R.id.status_bar;
    public static final int center = R.id.center;
    /**
     * Field names copy the resource names exactly, spelling included, so renaming a resource means
     * renaming here too.
     */
    public static final int optimazing = R.id.optimazing;
    public static final int scan_process = R.id.scan_process;
    public static final int optimal_performance = R.id.optimal_performance;
    public static final int common_done_before_dv = R.id.common_done_before_dv;
    public static final int center_done = R.id.center_done;
    public static final int close = R.id.close;
    public static final int top = R.id.top;
    public static final int left1 = R.id.left1;
    public static final int left2 = R.id.left2;
    public static final int left3 = R.id.left3;
    public static final int right1 = R.id.right1;
    public static final int right2 = R.id.right2;
    public static final int right3 = R.id.right3;
    public static final int intersitial_view = R.id.intersitial_view;
    public static final int clean_size = R.id.clean_size;
    public static final int layout_ad_root = R.id.layout_ad_root;
    public static final int layout_close = R.id.layout_close;
    public static final int advert_content_wrapper = R.id.advert_content_wrapper;
}
