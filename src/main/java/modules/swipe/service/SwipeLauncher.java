/*
 * Posts a ShowTriggerTask to SwipeManager's main handler, but only below API 23 or when overlay
 * drawing is allowed.
 */
package modules.swipe.service;

import android.content.Context;
import android.os.Build;
import android.provider.Settings;

import exquisite.artfully.ShowTriggerTask;
import exquisite.artfully.SwipeManager;

/**
 * Shows the edge triggers once overlays are allowed.
 */
public class SwipeLauncher {
    public static int style;

    public static void start(Context context) {
        // Before API 23 the overlay permission is granted at install time, so no runtime check is
        // made.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M || Settings.canDrawOverlays(context)) {
            SwipeManager manager = SwipeManager.getInstance();
            manager.mainHandler.post(new ShowTriggerTask(manager, false));
        }
    }
}
