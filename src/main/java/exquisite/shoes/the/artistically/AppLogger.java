/*
 * Wraps Log.println, so the caller picks the priority at run time.
 */
package exquisite.shoes.the.artistically;

import android.util.Log;

/** Logs a message at the given priority. */
public class AppLogger {

    public static void log(int priority, String tag, String message) {
        Log.println(priority, tag, message);
    }
}
