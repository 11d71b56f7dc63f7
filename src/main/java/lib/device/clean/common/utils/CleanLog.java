/*
 * Debug logging under one tag. init records the process id so log lines from different processes
 * can be told apart.
 */
package lib.device.clean.common.utils;

import android.os.Process;
import android.util.Log;

/**
 * Log of the device-clean services.
 */
public class CleanLog {
    public static final String TAG = "LibClean";

    public static void init() {
        log("init in process " + Process.myPid());
    }

    public static void log(String message) {
        Log.d(TAG, message);
    }
}
