/*
 * Adapts the ApiClient failure listener to BaseClient's failure callback, so a BaseClient can
 * report a failed connection to it. The ConnectionResult is passed unchanged to the listener fixed
 * at construction.
 */
package exquisite.mutually.the.undo.lace.artfully;

import com.google.android.gms.common.ConnectionResult;

/**
 * Forwards connection failure callbacks to an
 * {@link exquisite.mutually.the.undo.lace.vigorously.ApiClient.OnConnectionFailedListener}.
 */
public final class ConnectionFailedForwarder implements
        BaseClient.BaseOnConnectionFailedListener {

    public final exquisite.mutually.the.undo.lace.vigorously.ApiClient.OnConnectionFailedListener listener;

    public ConnectionFailedForwarder(exquisite.mutually.the.undo.lace.vigorously.ApiClient.OnConnectionFailedListener listener) {
        this.listener = listener;
    }

    @Override
    public final void onConnectionFailed(ConnectionResult result) {
        listener.onConnectionFailed(result);
    }
}
