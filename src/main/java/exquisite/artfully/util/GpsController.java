/*
 * Switches GPS on or off by calling, through reflection, a framework service whose classes are
 * looked up by name at runtime. The service object and its method are cached in fields after the
 * first successful lookup, so later calls skip the lookups. Any exception, including a missing
 * class, is logged and turns into false.
 */
package exquisite.artfully.util;

import exquisite.artfully.a.AppLog;
import java.lang.reflect.Method;

public class GpsController {
    public static GpsController instance = new GpsController();
    public Method gpsMethod;
    public Object frameworkManager;

    public boolean setGpsStatus(boolean on) {
        try {
            if (frameworkManager == null) {
                Class<?> cls = Class.forName("android.app.DXFrameworkManagerNative");
                Method getDefault = cls.getMethod("getDefault");
                // getDefault is static, so the receiver passed to invoke is ignored.
                frameworkManager = getDefault.invoke(cls);
            }
            if (gpsMethod == null) {
                Class<?> cls = Class.forName("android.app.IDXFrameworkManager");
                gpsMethod = cls.getMethod("changeGpsStatus", new Class[]{Boolean.TYPE});
            }
            gpsMethod.invoke(frameworkManager, on);
            AppLog.logDebug("DxSDKCaller", "set GPS status " + on);
            return true;
        } catch (Exception e) {
            AppLog.logDebug("DxSDKCaller",
                    "can not get the class DXFrameworkManagerNative or IDXFrameworkManager ");
            return false;
        }
    }
}
