/*
 * A Future that also takes completion listeners, each run on the executor given with it.
 */
package exquisite.mutually.the.undo.artistically.undo;

import java.util.concurrent.Executor;
import java.util.concurrent.Future;

/** A future that runs listeners when it completes. */
public interface AdFuture<T> extends Future<T> {
    void addListener(Runnable listener, Executor executor);
}
