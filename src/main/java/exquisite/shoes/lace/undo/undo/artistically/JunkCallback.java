/*
 * Forwards every JunkSink call unchanged to the wrapped task, including isActive, so a worker
 * stops when the task does. It adds no checks of its own.
 */
package exquisite.shoes.lace.undo.undo.artistically;

import java.util.List;

/**
 * Hands the reports of an async task on to its task.
 */
public class JunkCallback<T> implements JunkSink<T> {
    public final JunkSink<T> task;

    public JunkCallback(JunkSink<T> task) {
        this.task = task;
    }

    @Override
    public boolean isActive() {
        return task.isActive();
    }

    @Override
    public void onStarted() {
        task.onStarted();
    }

    @Override
    public void onItem(int percent, int current, T item) {
        task.onItem(percent, current, item);
    }

    @Override
    public void onSucceeded(List<T> list, long size) {
        task.onSucceeded(list, size);
    }

    @Override
    public void onFailed(int code, String message) {
        task.onFailed(code, message);
    }
}
