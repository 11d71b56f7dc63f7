/*
 * Named executors for future listeners. direct runs a task inline on the calling thread; the other
 * two come from ThreadPools.
 */
package exquisite.mutually.the.undo.artistically.undo;

import java.util.concurrent.Executor;

/** Executors of the ads SDK's futures. */
public final class AdExecutors {
    public static final Executor direct = Runnable::run;
    public static final Executor DEFAULT = ThreadPools.defaultExecutor;
    public static final Executor ALTERNATE = ThreadPools.ioExecutor;
}
