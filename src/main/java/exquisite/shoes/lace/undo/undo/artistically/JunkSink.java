/*
 * Contract between a junk task's background work and whatever hears it: onStarted, an onItem for
 * each item with its progress, then onSucceeded or onFailed, with isActive() polled to stop early.
 */
package exquisite.shoes.lace.undo.undo.artistically;

import java.util.List;

/**
 * Where the engine's work reports what it finds or removes. isActive() turns false once the task
 * is finished or cancelled, and the work stops then.
 */
public interface JunkSink<T> {
    boolean isActive();

    void onStarted();

    void onItem(int percent, int current, T item);

    void onSucceeded(List<T> list, long size);

    void onFailed(int code, String message);
}
