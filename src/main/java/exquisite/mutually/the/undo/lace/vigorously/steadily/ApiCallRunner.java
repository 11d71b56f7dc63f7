/*
 * Abstract API call that runs on a connected client's ConnectionHandler and reports failures as a
 * Status or as a runtime exception. Its int type is fixed at construction.
 */
package exquisite.mutually.the.undo.lace.vigorously.steadily;

import android.os.DeadObjectException;
import android.os.RemoteException;
import com.google.android.gms.common.api.Status;

/** An API call run on a connected client. */
public abstract class ApiCallRunner {
    public final int type;

    public ApiCallRunner(int type) {
        this.type = type;
    }

    public abstract void reportFailure(Status status);

    /**
     * Throws DeadObjectException when the remote service dies during the call.
     */
    public abstract void run(ApiManager.ConnectionHandler<?> handler) throws DeadObjectException;

    public abstract void track(ResultTracker tracker, boolean cancelOnDisconnect);

    public abstract void reportException(RuntimeException e);

    /** Status of a call that failed with a remote exception (code 19, REMOTE_EXCEPTION). */
    public static Status toStatus(RemoteException e) {
        // The status message is the exception's localized message, which may be null.
        return new Status(1, 19, e.getLocalizedMessage(), null);
    }
}
