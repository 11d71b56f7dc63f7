package cleaner.app.core.util;

import android.app.Activity;
import android.graphics.Color;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

/**
 * Status bar helpers of the boost screens.
 */
public class ScreenUtil {

    /**
     * Lets the content draw under a transparent status bar and sizes the placeholder view to the
     * status bar's height.
     */
    public static void setStatusBar(Window window, View statusBarView) {
        if (Build.VERSION.SDK_INT >= 21) {
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            window.setStatusBarColor(Color.TRANSPARENT);
        } else if (Build.VERSION.SDK_INT >= 19) {
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        } else {
            return;
        }
        if (statusBarView != null) {
            int id = window.getContext().getResources()
                    .getIdentifier("status_bar_height", "dimen", "android");
            ViewGroup.LayoutParams params = statusBarView.getLayoutParams();
            params.height = id > 0 ? window.getContext().getResources().getDimensionPixelSize(id) : 0;
            statusBarView.setLayoutParams(params);
        }
    }

    /**
     * Nothing is held per activity.
     */
    public static void release(Activity activity) {
    }
}
