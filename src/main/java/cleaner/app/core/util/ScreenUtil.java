/*
 * Window helpers: a translucent status bar with a spacer view sized to it, and a release hook that
 * does nothing.
 */
package cleaner.app.core.util;

import android.app.Activity;
import android.os.Build;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

public class ScreenUtil {
    /**
     * Draws the screen under a translucent status bar; the placeholder view takes the bar's
     * height so the content starts below it.
     */
    public static void setStatusBar(Window window, View statusBarView) {
        // The translucent flag exists from API 19; on older systems neither the window nor the
        // spacer changes.
        if (Build.VERSION.SDK_INT >= 19) {
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            // The height comes from the platform's "status_bar_height" dimen. An id of 0 means it
            // was not found, and then the spacer keeps its layout height.
            int id = window.getContext().getResources().getIdentifier("status_bar_height", "dimen", "android");
            if (id > 0 && statusBarView != null) {
                statusBarView.getLayoutParams().height = window.getContext().getResources().getDimensionPixelSize(id);
            }
        }
    }

    /**
     * Nothing is held per activity.
     */
    public static void release(Activity activity) {
    }
}
