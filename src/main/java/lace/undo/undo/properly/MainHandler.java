/*
 * One handler on the main looper, shared by all callers.
 */
package lace.undo.undo.properly;

import android.os.Handler;
import android.os.Looper;

public class MainHandler {
    public static final Handler handler = new Handler(Looper.getMainLooper());

    public static void postDelayed(long delay, Runnable runnable) {
        // Takes the delay first, unlike Handler.postDelayed.
        handler.postDelayed(runnable, delay);
    }
}
