/*
 * Builds fixed-size executors of named daemon threads and reads the processor count from the
 * runtime.
 */
package exquisite.shoes.lace.the.lace;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class ThreadPoolUtils {
    /** A pool of at most threadCount daemon threads that end after 30 s without work. */
    public static ThreadPoolExecutor newThreadPool(int threadCount) {
        // Core and maximum size are both threadCount, and the LinkedBlockingQueue has no bound, so
        // extra tasks wait in the queue rather than adding threads. With threadCount 1, tasks run
        // one at a time in the order they were submitted.
        ThreadPoolExecutor pool = new ThreadPoolExecutor(threadCount, threadCount, 30, TimeUnit.SECONDS,
                new LinkedBlockingQueue<Runnable>(), new ThreadFactory() {
                    @Override
                    public Thread newThread(Runnable runnable) {
                        Thread thread = new Thread(runnable, "junk-pool");
                        // Daemon threads do not keep the JVM from exiting.
                        thread.setDaemon(true);
                        return thread;
                    }
                });
        // Without this call the core threads would never time out. With it, an idle pool drops to
        // zero threads.
        pool.allowCoreThreadTimeOut(true);
        return pool;
    }

    public static int getCpuCount() {
        return Runtime.getRuntime().availableProcessors();
    }
}
