/*
 * Turns a worker's JunkSink reports into listener calls posted on handler, gated by isRunning. The
 * flag starts false, so the owner must assign listener and handler and set the flag to true before
 * work begins, or every report is dropped. The first onSucceeded or onFailed clears the flag,
 * which also makes isActive false and stops the JunkFiles loops.
 */
package exquisite.shoes.lace.undo.undo.artistically;

import android.os.Handler;

import exquisite.shoes.lace.undo.undo.JunkListener;

import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * A clean with one listener, told on its Handler: started, then one onSucceeded or onFailed.
 */
public abstract class CleanTaskBase<L extends JunkListener<T>, T> implements JunkSink<T> {
    public final AtomicBoolean isRunning = new AtomicBoolean(false);
    public L listener;
    public Handler handler;

    /** Hands one removed item to the listener; only cleans that report progress do. */
    protected void deliver(L listener, int percent, int current, T item) {
    }

    @Override
    public boolean isActive() {
        return isRunning.get();
    }

    @Override
    public synchronized void onStarted() {
        if (isRunning.get()) handler.post(() -> listener.onStarted());
    }

    @Override
    public synchronized void onItem(final int percent, final int current, final T item) {
        if (isRunning.get()) handler.post(() -> deliver(listener, percent, current, item));
    }

    @Override
    public synchronized void onSucceeded(final List<T> list, final long size) {
        if (isRunning.compareAndSet(true, false)) handler.post(() -> listener.onSucceeded(list, size));
    }

    @Override
    public synchronized void onFailed(final int code, final String message) {
        if (isRunning.compareAndSet(true, false)) handler.post(() -> listener.onFailed(code, message));
    }
}
