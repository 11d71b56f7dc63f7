/*
 * Runs one RemoteCall against a connection handler's client, which completes a CompletionSource
 * with the outcome. A RemoteException is turned into a Status and then, through the
 * ExceptionMapper, into an exception on the task. A RuntimeException is set on the task as it is,
 * and a DeadObjectException is rethrown to the caller. track records the source and flag in the
 * tracker and adds a TaskCleanupListener to the task.
 */
package exquisite.mutually.the.undo.lace.vigorously.steadily;

import android.os.DeadObjectException;
import android.os.RemoteException;

import com.google.android.gms.common.api.Status;

public final class TaskApiCall<ResultT> extends ApiCallRunner {
    public final exquisite.mutually.the.undo.mutually.CompletionSource<ResultT> pendingResult;
    public final RemoteCall<exquisite.mutually.the.undo.lace.vigorously.Api.AnyClient, ResultT> call;
    public final ExceptionMapper exceptionMapper;

    @Override
    public final void reportFailure(Status status) {
        // The failure status reaches the task as an exception built by the mapper, never as a
        // status.
        this.pendingResult.task.trySetException(this.exceptionMapper.toException(status));
    }

    @Override
    public final void run(ApiManager.ConnectionHandler<?> handler) throws DeadObjectException {
        try {
            // The call gets the completion source itself, so completing it on success is left to
            // the call; this method handles only failures.
            this.call.execute(handler.client, this.pendingResult);
        } catch (DeadObjectException deadObjectException) {
            // a dead binder is left to the caller
            throw deadObjectException;
        } catch (RemoteException remoteException) {
            this.reportFailure(ApiCallRunner.toStatus(remoteException));
        } catch (RuntimeException runtimeException) {
            this.pendingResult.task.trySetException(runtimeException);
        }
    }

    @Override
    public final void track(ResultTracker tracker, boolean flag) {
        exquisite.mutually.the.undo.mutually.CompletionSource<ResultT> source = this.pendingResult;
        // Stored before the listener is added, so the entry already exists when the cleanup
        // listener can run.
        tracker.pendingTasks.put(source, flag);
        source.task.addOnCompleteListener(new TaskCleanupListener(tracker, source));
    }

    @Override
    public final void reportException(RuntimeException runtimeException) {
        this.pendingResult.task.trySetException(runtimeException);
    }

    public TaskApiCall(int n, RemoteCall<exquisite.mutually.the.undo.lace.vigorously.Api.AnyClient, ResultT> call, exquisite.mutually.the.undo.mutually.CompletionSource<ResultT> source, ExceptionMapper mapper) {
        super(n);
        this.pendingResult = source;
        this.call = call;
        this.exceptionMapper = mapper;
    }
}
