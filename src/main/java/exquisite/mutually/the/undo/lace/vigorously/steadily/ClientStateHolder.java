/*
 * Keeps the API client's current ClientState, its last connection result and its failures per
 * client key, along with the callbacks and a handler. enterDisconnected clears the state, so a
 * StateTask created for the previous state no longer runs when it is dispatched.
 */
package exquisite.mutually.the.undo.lace.vigorously.steadily;

import android.os.Bundle;
import android.os.Handler;
import com.google.android.gms.common.ConnectionResult;
import exquisite.mutually.the.undo.lace.vigorously.Api;
import java.util.HashMap;
import java.util.Map;

/** Holds an API client's current connection state; its handler runs the state tasks. */
public class ClientStateHolder {
    public final ApiClientImpl client;
    public final Handler handler;
    public final Callbacks callbacks;
    public final Map<Api.ClientKey<?>, ConnectionResult> failedConnections = new HashMap<>();
    public ClientState state;
    public ConnectionResult lastResult;

    /** The API client's connection callbacks. */
    public interface Callbacks {
        void onConnected(Bundle bundle);

        void onConnectionSuspended(int cause, boolean clientConnecting);
    }

    public ClientStateHolder(ApiClientImpl client, Callbacks callbacks) {
        this.client = client;
        this.callbacks = callbacks;
        // The handler is built on client.looper, so the messages it handles are processed on that
        // looper's thread.
        this.handler = new InternalHandler(this, client.looper);
    }

    /** Leaves the current state; result says why (null when the client disconnected). */
    public void enterDisconnected(ConnectionResult result) {
        this.lastResult = result;
        // A null state fails every StateTask's identity check, because each task compares against
        // the state it was made for.
        this.state = null;
    }
}
