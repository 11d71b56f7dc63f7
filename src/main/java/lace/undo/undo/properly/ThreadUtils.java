/*
 * The pool and the handler are created once, when the class loads, and are shared by all callers.
 */
package lace.undo.undo.properly;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Runs work on a background pool, or posts it to the main thread.
 */
public class ThreadUtils {

    /**
     * A cached pool makes threads on demand and reuses idle ones, so tasks never wait in a queue;
     * it is never shut down.
     */
    private static final ExecutorService executor = Executors.newCachedThreadPool();

    private static final Handler mainHandler = new Handler(Looper.getMainLooper());

    public static void execute(Runnable runnable) {
        executor.execute(runnable);
    }

    public static void post(Runnable runnable) {
        mainHandler.post(runnable);
    }

    public static void postDelayed(long delayMillis, Runnable runnable) {
        mainHandler.postDelayed(runnable, delayMillis);
    }
}
