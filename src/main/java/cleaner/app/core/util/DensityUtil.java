/*
 * Converts dp to pixels by passing the value to the ads library's ScreenUtil.
 */
package cleaner.app.core.util;

import ads.sdk.core.util.ScreenUtil;

public class DensityUtil {
    public static int dpToPx(int dp) {
        return ScreenUtil.dpToPx(dp);
    }
}
