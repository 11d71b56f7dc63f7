/*
 * Reports the device as restricted exactly when the system flags it as low-RAM.
 */
package modules.swipe.util;

import android.app.ActivityManager;
import android.content.Context;
import android.os.Build;

public class DeviceUtil {
    /**
     * Low-RAM devices do not get the swipe overlay.
     */
    public static boolean isRestricted(Context context) {
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        // isLowRamDevice exists only from API 19, so older versions and a missing ActivityManager
        // both give false.
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT && am != null && am.isLowRamDevice();
    }
}
