/*
 * Converts density-independent pixels to pixels by delegating to DensityUtils.
 */
package ads.sdk.core.util;

import lace.undo.undo.just.DensityUtils;

public class ScreenUtil {
    public static int dpToPx(int dp) {
        return DensityUtils.dpToPx(dp);
    }
}
