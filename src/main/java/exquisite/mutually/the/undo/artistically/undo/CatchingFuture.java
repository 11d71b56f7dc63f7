/*
 * Runs once input is done. A value, or a failure of another type, goes straight into result. A
 * cause matching type starts fallback on executor, and result takes that future's outcome.
 */
package exquisite.mutually.the.undo.artistically.undo;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;

/** Copies input's outcome into result; a failure of the given type goes through the fallback instead. */
public class CatchingFuture implements Runnable {
    public final SettableAdFuture result;
    public final AdFuture input;
    public final Class<? extends Throwable> type;
    public final ParseFallback fallback;
    public final Executor executor;

    public CatchingFuture(SettableAdFuture result, AdFuture input, Class<? extends Throwable> type,
            ParseFallback fallback, Executor executor) {
        this.result = result;
        this.input = input;
        this.type = type;
        this.fallback = fallback;
        this.executor = executor;
    }

    @Override
    public void run() {
        try {
            // get blocks until input is done, so this should run as a listener of input; run any
            // earlier, it would wait on the calling thread.
            result.set(input.get());
        } catch (ExecutionException e) {
            Throwable cause = e.getCause();
            // isInstance also accepts subclasses, so with type IOException a FileNotFoundException
            // cause still goes to the fallback.
            if (!type.isInstance(cause)) {
                result.setException(cause);
                return;
            }
            executor.execute(() -> {
                try {
                    // This get blocks the executor thread until the fallback future completes. A
                    // fallback failure reaches result still wrapped in ExecutionException.
                    result.set(fallback.apply(cause).get());
                } catch (Exception fallbackError) {
                    result.setException(fallbackError);
                }
            });
        } catch (Exception e) {
            result.setException(e);
        }
    }
}
