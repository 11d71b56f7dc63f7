/*
 * log writes at debug level under the JunkEngine tag. trace creates a Throwable only to read the
 * current stack.
 */
package exquisite.shoes.lace.the.exquisite;

import android.util.Log;

/**
 * Debug log of the junk engine.
 */
public class LogUtils {
    public static final String TAG = "JunkEngine";

    public static void log(String message) {
        Log.d(TAG, message);
    }

    /** Logs the method that called this one. */
    public static void trace() {
        StackTraceElement[] stack = new Throwable().getStackTrace();
        // stack[0] is trace itself, so stack[1] is its caller. The length check avoids an index
        // error when the VM returns a short trace.
        if (stack.length > 1) {
            log(stack[1].getClassName() + "." + stack[1].getMethodName());
        }
    }
}
