/*
 * Builds dependent futures. transform waits for input, runs an async function on its value, and
 * relays the second future's outcome into a new settable future. watch logs any failure.
 */
package exquisite.hurriedly.undo.undo.undo.apparently.exquisite;

import android.util.Log;
import exquisite.mutually.the.undo.artistically.undo.AdFuture;
import exquisite.mutually.the.undo.artistically.undo.FutureTransform;
import exquisite.mutually.the.undo.artistically.undo.SettableAdFuture;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;

/** Chains AdFutures. */
public final class FutureUtils {
    /** When input completes, runs transform on its value (on executor) and completes with the future it returns. */
    public static <A, B> AdFuture<B> transform(AdFuture<A> input, FutureTransform<? super A, B> transform,
            Executor executor) {
        SettableAdFuture<B> output = new SettableAdFuture<>();
        // The outer listener runs on executor, so transform.apply runs there too. The inner
        // listener runs inline on whichever thread completes next.
        input.addListener(() -> {
            try {
                AdFuture<B> next = transform.apply(input.get());
                next.addListener(() -> {
                    try {
                        output.set(next.get());
                    } catch (ExecutionException e) {
                        // ExecutionException is unwrapped so output fails with the original cause,
                        // not the wrapper. Any other exception, a cancellation included, is passed
                        // on as it is.
                        output.setException(e.getCause());
                    } catch (Exception e) {
                        output.setException(e);
                    }
                }, Runnable::run);
            } catch (ExecutionException e) {
                output.setException(e.getCause());
            } catch (Exception e) {
                output.setException(e);
            }
        }, executor);
        return output;
    }

    /** Logs the failure of future under name. */
    public static void watch(AdFuture<?> future, String name) {
        future.addListener(() -> {
            try {
                // get does not block on a completed future. A cancelled future throws
                // CancellationException, which is logged as a failure too.
                future.get();
            } catch (Exception e) {
                Log.e("Ads", name + " failed", e);
            }
        }, Runnable::run);
    }
}
