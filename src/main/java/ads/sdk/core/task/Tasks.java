/*
 * Runs delayed work on the main thread through one Handler bound to the main looper, whatever
 * thread posts it.
 */
package ads.sdk.core.task;

import android.os.Handler;
import android.os.Looper;

public class Tasks {
    private static final Handler handler = new Handler(Looper.getMainLooper());

    /** Runs the task on the main thread after the delay. */
    public static void postDelayed(long delayMs, Runnable task) {
        handler.postDelayed(task, delayMs);
    }
}
