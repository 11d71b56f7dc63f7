/*
 * Sends debug-level messages to Log.d under the caller's tag.
 */
package exquisite.the.the.undo;

import android.util.Log;

/** Debug logging. */
public final class LogUtil {
    public static void debug(String tag, String msg) {
        Log.d(tag, msg);
    }
}
