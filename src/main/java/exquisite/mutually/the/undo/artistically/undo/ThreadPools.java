/*
 * Two process-wide cached thread pools, created when the class loads; each makes new threads on
 * demand and reuses idle ones.
 */
package exquisite.mutually.the.undo.artistically.undo;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

/** Shared executors of the ads SDK. */
public final class ThreadPools {
    public static final Executor ioExecutor = Executors.newCachedThreadPool();
    public static final Executor defaultExecutor = Executors.newCachedThreadPool();
}
