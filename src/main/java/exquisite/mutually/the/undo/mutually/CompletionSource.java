/*
 * Provides a one-shot Task. The first completion stores the outcome and runs every listener added
 * so far, and listeners added later run at once on the calling thread. setResult and setException
 * throw IllegalStateException where trySetResult and trySetException return false.
 */
package exquisite.mutually.the.undo.mutually;

import java.util.ArrayList;
import java.util.List;

/** Completes its task with a result or an exception, once. */
public class CompletionSource<T> {
    public final Task<T> task = new Task<>();

    public interface OnCompleteListener<T> {
        void onComplete(Task<T> task);
    }

    public static final class Task<T> {
        private final List<OnCompleteListener<T>> listeners = new ArrayList<>();
        private boolean complete;
        public T result;
        public Exception exception;

        public void setResult(T result) {
            if (!trySetResult(result)) {
                throw new IllegalStateException("Task is already complete");
            }
        }

        public void setException(Exception exception) {
            if (!trySetException(exception)) {
                throw new IllegalStateException("Task is already complete");
            }
        }

        public boolean trySetResult(T result) {
            // A null result is accepted, and completing with a null result and a null exception
            // still counts as complete.
            return complete(result, null);
        }

        public boolean trySetException(Exception exception) {
            return complete(null, exception);
        }

        private boolean complete(T result, Exception exception) {
            List<OnCompleteListener<T>> toCall;
            // The check and the set happen under the task's lock, so two racing completions cannot
            // both succeed.
            synchronized (this) {
                if (complete) {
                    return false;
                }
                complete = true;
                this.result = result;
                this.exception = exception;
                // Listeners are copied and cleared under the lock and then called outside it, so
                // the lock is not held while listener code runs.
                toCall = new ArrayList<>(listeners);
                listeners.clear();
            }
            for (OnCompleteListener<T> listener : toCall) {
                listener.onComplete(this);
            }
            return true;
        }

        public void addOnCompleteListener(OnCompleteListener<T> listener) {
            synchronized (this) {
                if (!complete) {
                    listeners.add(listener);
                    return;
                }
            }
            // This line is reached only once the task is complete, and the listener runs
            // immediately, outside the lock, on the caller's thread.
            listener.onComplete(this);
        }
    }
}
