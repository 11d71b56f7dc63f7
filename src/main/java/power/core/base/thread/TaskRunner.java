/*
 * Queues tasks on one shared background thread, so tasks run in submission order and never at the
 * same time.
 */
package power.core.base.thread;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;

/** Runs tasks off the main thread, one after another. */
public class TaskRunner {

    /**
     * Created when the class first loads; its thread is made when the first task arrives.
     */
    private static final ExecutorService executor = Executors.newSingleThreadExecutor(new ThreadFactory() {
        @Override
        public Thread newThread(Runnable task) {
            Thread thread = new Thread(task, "TaskRunner");
            // A daemon thread, so it does not keep the JVM running on its own.
            thread.setDaemon(true);
            return thread;
        }
    });

    public static void execute(Runnable task) {
        executor.execute(task);
    }
}
