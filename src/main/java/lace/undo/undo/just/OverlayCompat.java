/*
 * Adjusts overlay window parameters in place for the running Android version.
 */
package lace.undo.undo.just;

import android.os.Build;
import android.view.WindowManager;

public class OverlayCompat {
    /**
     * From API 26 only TYPE_APPLICATION_OVERLAY may be used for app overlays.
     */
    public static void prepare(WindowManager.LayoutParams params) {
        // On older versions the caller's type is left untouched.
        if (Build.VERSION.SDK_INT >= 26) {
            params.type = WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY;
        }
    }
}
