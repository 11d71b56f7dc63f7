/*
 * Both methods give the same result; dp2px only forwards.
 */
package lace.undo.undo.just;

import com.ellalor.app.framework.HSApplication;

/**
 * dp to pixel conversion with the application's display density.
 */
public class DensityUtils {

    public static int dpToPx(int dp) {
        // Rounds to the nearest pixel: 10 dp at density 2.625 is 26.25, which gives 26 px.
        return Math.round(dp * HSApplication.context.getResources().getDisplayMetrics().density);
    }

    public static int dp2px(int dp) {
        return dpToPx(dp);
    }
}
