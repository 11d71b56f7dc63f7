/*
 * Wraps an API call that completes a task. Subclasses implement execute, and run calls it and
 * turns each failure into an exceptional completion of the source's task. Completion goes through
 * trySetException, so a task that execute has already completed keeps its outcome and the later
 * failure is dropped.
 */
package exquisite.mutually.the.undo.lace.vigorously.steadily;

import android.os.DeadObjectException;
import android.os.RemoteException;
import com.google.android.gms.common.api.Status;
import exquisite.mutually.the.undo.mutually.CompletionSource;

/** An API call that completes a task. */
public abstract class TaskRunner<T> extends ApiCallRunner {
    public final CompletionSource<T> source;

    public TaskRunner(int type, CompletionSource<T> source) {
        super(type);
        this.source = source;
    }

    public abstract void execute(ApiManager.ConnectionHandler<?> handler) throws RemoteException;

    @Override
    public void reportFailure(Status status) {
        source.task.trySetException(new IllegalStateException("Status code " + status.getStatusCode()));
    }

    @Override
    public final void run(ApiManager.ConnectionHandler<?> handler) throws DeadObjectException {
        try {
            execute(handler);
        } catch (DeadObjectException e) {
            reportFailure(toStatus(e));
            // The dead-object failure is reported and then rethrown, which is the only exception
            // run lets escape; the caller learns that the connection was lost.
            throw e;
        } catch (RemoteException e) {
            // Other remote failures are only reported, and run returns normally.
            reportFailure(toStatus(e));
        } catch (RuntimeException e) {
            // A runtime error from execute completes the task with that same exception rather than
            // with a status message.
            reportException(e);
        }
    }

    @Override
    public void reportException(RuntimeException e) {
        source.task.trySetException(e);
    }
}
