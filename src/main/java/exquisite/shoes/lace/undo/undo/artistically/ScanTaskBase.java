/*
 * Collects the reports that a scan's work sends through JunkSink and passes each one to every
 * joined listener by posting it on that listener's Handler. isRunning gates everything. onStarted
 * and onItem are dropped while it is false. onSucceeded and onFailed flip it from true to false,
 * so only the first of them reaches listeners. Subclasses supply only how one item reaches a
 * listener (deliver) and how the work is stopped (cancelWork).
 */
package exquisite.shoes.lace.undo.undo.artistically;

import android.os.Handler;

import exquisite.shoes.lace.the.exquisite.HandlerUtils;
import exquisite.shoes.lace.undo.undo.JunkListener;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * A scan that several listeners can join. Each listener hears the scan on its Handler: the items
 * as they are found, then one onSucceeded or onFailed.
 */
public abstract class ScanTaskBase<L extends JunkListener<T>, T> implements JunkSink<T> {
    /**
     * Starts false and nothing here sets it true, so whoever launches the work must set it first
     * or every report is dropped.
     */
    public final AtomicBoolean isRunning = new AtomicBoolean(false);
    /**
     * Re-adding a listener replaces its Handler, and a null listener makes ConcurrentHashMap throw
     * NullPointerException.
     */
    public final Map<L, Handler> listeners = new ConcurrentHashMap<>();
    /**
     * Filled by onItem.
     */
    public final List<T> results = Collections.synchronizedList(new ArrayList<T>());

    public void addListener(L listener) {
        listeners.put(listener, HandlerUtils.getHandler(null));
    }

    /** Hands one found item to one listener. */
    protected abstract void deliver(L listener, int percent, int current, T item);

    /** Stops the work behind the task. */
    protected void cancelWork() {
    }

    /** Listeners hear onFailed(1, "Canceled"), then the work is stopped. */
    public void cancel() {
        // If the task has already finished, onFailed does nothing, but cancelWork still runs.
        onFailed(1, "Canceled");
        cancelWork();
    }

    @Override
    public boolean isActive() {
        return isRunning.get();
    }

    @Override
    public synchronized void onStarted() {
        if (!isRunning.get()) return;
        for (final L listener : listeners.keySet()) {
            listeners.get(listener).post(() -> listener.onStarted());
        }
    }

    @Override
    public synchronized void onItem(final int percent, final int current, final T item) {
        if (!isRunning.get()) return;
        results.add(item);
        for (final L listener : listeners.keySet()) {
            listeners.get(listener).post(() -> deliver(listener, percent, current, item));
        }
    }

    @Override
    public synchronized void onSucceeded(final List<T> list, final long size) {
        if (!isRunning.compareAndSet(true, false)) return;
        for (final L listener : listeners.keySet()) {
            // Each listener gets its own copy of list, made when its runnable runs rather than at
            // this call.
            listeners.get(listener).post(() -> listener.onSucceeded(new ArrayList<>(list), size));
        }
    }

    @Override
    public synchronized void onFailed(final int code, final String message) {
        if (!isRunning.compareAndSet(true, false)) return;
        for (final L listener : listeners.keySet()) {
            listeners.get(listener).post(() -> listener.onFailed(code, message));
        }
    }
}
