/*
 * Re-exports view ids of lemon.kettle.tea.cup.R as constants, so callers reach them through this
 * class.
 */
package lace.undo.undo;

import lemon.kettle.tea.cup.R;

public class ViewIds {
    public static final int layout_content_ad = R.id.layout_content_ad;
    public static final int layout_app_install = R.id.layout_app_install;
    public static final int nativeAdTitle = R.id.nativeAdTitle;
    public static final int nativeAdMedia = R.id.nativeAdMedia;
    public static final int nativeAdIcon = R.id.nativeAdIcon;
    public static final int nativeAdBody = R.id.nativeAdBody;
    public static final int nativeAdCallToAction = R.id.nativeAdCallToAction;
}
