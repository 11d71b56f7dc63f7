/*
 * Base for a pending result that runs one call against an API client and can be completed with a
 * failure status. Subclasses supply doExecute. execute unwraps a SimpleClientWrapper, runs
 * doExecute and turns remote-call exceptions into a failed result through setFailure. setFailure
 * sets the result made by createFailedResult and then calls the onFailed hook. clientKey and api
 * are public fields set from outside and only returned by the getters.
 */
package exquisite.mutually.the.undo.lace.vigorously.steadily;

import android.os.DeadObjectException;
import android.os.RemoteException;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.BasePendingResult;

public abstract class ApiPendingResult<R extends exquisite.mutually.the.undo.lace.vigorously.ApiResult, A extends exquisite.mutually.the.undo.lace.vigorously.Api.AnyClient>
extends BasePendingResult<R> implements ResultHolder<R> {
    public exquisite.mutually.the.undo.lace.vigorously.Api.ClientKey<A> clientKey;
    public exquisite.mutually.the.undo.lace.vigorously.Api<?> api;

    /**
     * Does the actual remote work on the client that execute has already unwrapped; a
     * RemoteException thrown here becomes a failure in execute.
     */
    public abstract void doExecute(A client) throws RemoteException;

    public final void setFailure(Status status) {
        // A status whose status code is zero or below is rejected, because the message says such a
        // status counts as success.
        boolean failed = !(status.getStatusCode() <= 0);
        exquisite.hurriedly.undo.undo.undo.apparently.exquisite.Checks.checkArgument(failed, "Failed result must not be success");
        // The failed result is set before onFailed runs, so the hook sees this result already
        // completed.
        this.setResult(this.createFailedResult(status));
        this.onFailed();
    }

    public final void execute(A client) throws DeadObjectException {
        if (client instanceof exquisite.mutually.the.undo.lace.artfully.SimpleClientWrapper) {
            // Callers may pass the wrapper; doExecute receives the client it wraps.
            client = (A) ((exquisite.mutually.the.undo.lace.artfully.SimpleClientWrapper) client).getClient();
        }
        try {
            this.doExecute(client);
            return;
        }
        catch (DeadObjectException deadObjectException) {
            // Caught before RemoteException because it is a subclass of it. The result is failed
            // and the exception is still rethrown, so the caller can react to the lost connection.
            this.setFailure(new Status(1, 8, deadObjectException.getLocalizedMessage(), null));
            throw deadObjectException;
        }
        catch (RemoteException remoteException) {
            // Any other remote failure only fails this result, and execute then returns normally.
            this.setFailure(new Status(1, 8, remoteException.getLocalizedMessage(), null));
            return;
        }
    }

    public final exquisite.mutually.the.undo.lace.vigorously.Api<?> getApi() {
        return this.api;
    }

    public final exquisite.mutually.the.undo.lace.vigorously.Api.ClientKey<A> getClientKey() {
        return this.clientKey;
    }

    /**
     * Hook run after setFailure has set the failed result; it does nothing by default.
     */
    public void onFailed() {
    }
}
