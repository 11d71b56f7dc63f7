/*
 * One-shot future. The first of set, setException or cancel wins, wakes blocked getters and
 * dispatches queued listeners; later completions return false. All state is guarded by this
 * object's monitor, and listeners are dispatched after the monitor is released.
 */
package exquisite.mutually.the.undo.artistically.undo;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

/** An AdFuture completed by set, setException or cancel. */
public class SettableAdFuture<T> implements AdFuture<T> {
    /**
     * Executor-dispatching wrappers queued before completion; handed off and cleared when the
     * future completes.
     */
    private final List<Runnable> listeners = new ArrayList<>();
    private boolean done;
    private boolean cancelled;
    private T value;
    private Throwable error;

    public boolean set(T value) {
        return complete(value, null, false);
    }

    public boolean setException(Throwable error) {
        return complete(null, error, false);
    }

    @Override
    public boolean cancel(boolean mayInterruptIfRunning) {
        return complete(null, null, true);
    }

    /**
     * Shared completion path for set, setException and cancel. State, wake-up and the listener
     * snapshot happen under the lock; the listeners run after it is released, so listener code
     * never holds this future's lock.
     */
    private boolean complete(T value, Throwable error, boolean cancelled) {
        List<Runnable> toRun;
        synchronized (this) {
            if (done) {
                return false;
            }
            this.done = true;
            this.value = value;
            this.error = error;
            this.cancelled = cancelled;
            // Wakes every thread blocked in either get.
            notifyAll();
            // The list is copied, then cleared, so each queued listener is dispatched exactly
            // once; listeners added after done is set run directly in addListener.
            toRun = new ArrayList<>(listeners);
            listeners.clear();
        }
        for (Runnable listener : toRun) {
            listener.run();
        }
        return true;
    }

    @Override
    public void addListener(Runnable listener, Executor executor) {
        // Wrapping makes the listener always go through its executor, whether it is queued now or
        // dispatched at once.
        Runnable task = () -> executor.execute(listener);
        synchronized (this) {
            if (!done) {
                listeners.add(task);
                return;
            }
        }
        // The future is already complete, so the listener is dispatched now, outside the lock.
        task.run();
    }

    @Override
    public synchronized boolean isCancelled() {
        return cancelled;
    }

    @Override
    public synchronized boolean isDone() {
        return done;
    }

    @Override
    public synchronized T get() throws InterruptedException, ExecutionException {
        // The loop rechecks done because wait can return without a notify.
        while (!done) {
            wait();
        }
        return result();
    }

    @Override
    public synchronized T get(long timeout, TimeUnit unit)
            throws InterruptedException, ExecutionException, TimeoutException {
        // The deadline is fixed once, so an early wake-up only shortens the rest of the wait.
        // Example: with a 100 ms timeout, a wake-up after 30 ms leaves about 70 ms.
        long end = System.nanoTime() + unit.toNanos(timeout);
        while (!done) {
            long left = end - System.nanoTime();
            if (left <= 0) {
                throw new TimeoutException();
            }
            // timedWait releases the monitor while waiting, so a completing thread can enter
            // complete.
            TimeUnit.NANOSECONDS.timedWait(this, left);
        }
        return result();
    }

    /**
     * Cancellation wins over an error, and a successful null value is returned as null.
     */
    private T result() throws ExecutionException {
        if (cancelled) {
            throw new CancellationException();
        }
        if (error != null) {
            throw new ExecutionException(error);
        }
        return value;
    }
}
