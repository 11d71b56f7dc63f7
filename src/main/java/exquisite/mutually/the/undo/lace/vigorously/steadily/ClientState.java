/*
 * Defines the operations that one connection state handles: connect and disconnect requests,
 * running a call, and the connection callbacks. ClientStateHolder keeps the current state in its
 * state field, and StateTask compares against it.
 */
package exquisite.mutually.the.undo.lace.vigorously.steadily;

import android.os.Bundle;
import com.google.android.gms.common.ConnectionResult;
import exquisite.mutually.the.undo.lace.vigorously.Api;
import exquisite.mutually.the.undo.lace.vigorously.ApiResult;

/** One state of an API client's connection. */
public interface ClientState {
    void connect();

    <A extends Api.AnyClient, T extends ApiPendingResult<? extends ApiResult, A>> T execute(T t);

    boolean disconnect();

    void onConnected(Bundle bundle);

    void onConnectionSuspended(int cause);

    void onReady();

    void onConnectionFailed(ConnectionResult result, Api<?> api, boolean flag);
}
