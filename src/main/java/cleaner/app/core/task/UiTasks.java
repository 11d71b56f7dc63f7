/*
 * Runs tasks on the main thread after a delay, from any thread, through one shared main-looper
 * handler.
 */
package cleaner.app.core.task;

import android.os.Handler;
import android.os.Looper;

public class UiTasks {
    private static final Handler handler = new Handler(Looper.getMainLooper());

    public static void postDelayed(long delayMs, Runnable task) {
        handler.postDelayed(task, delayMs);
    }
}
