/*
 * Forwards dp-to-pixel conversion to ScreenUtil.dpToPx unchanged.
 */
package lace.undo.undo.just;

import ads.sdk.core.util.ScreenUtil;

public class DisplayUtils {
    public static int dpToPx(int dp) {
        return ScreenUtil.dpToPx(dp);
    }
}
