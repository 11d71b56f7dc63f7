package lib.device.analytics.event;

import android.util.Log;

/**
 * Records analytics events of the device-clean library in the log.
 */
public class EventLogger {
    public static final String TAG = "EventLogger";

    public static void logEvent(String event, String key, String value) {
        Log.i(TAG, event + " {" + key + "=" + value + "}");
    }
}
