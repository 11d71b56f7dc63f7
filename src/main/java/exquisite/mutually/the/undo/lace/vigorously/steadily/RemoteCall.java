/*
 * The one method runs the call against the client and passes the source to complete; a
 * RemoteException goes back to the caller.
 */
package exquisite.mutually.the.undo.lace.vigorously.steadily;

import android.os.RemoteException;
import exquisite.mutually.the.undo.mutually.CompletionSource;

/** Calls a remote client and completes the source. */
public interface RemoteCall<A, R> {
    void execute(A client, CompletionSource<R> source) throws RemoteException;
}
