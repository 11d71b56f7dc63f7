/*
 * Adapts the ApiClient connection listener to the BaseClient callback interface, so a BaseClient
 * can report connection and suspension events to it. Each callback hands its argument straight to
 * the wrapped listener, which is set once at construction and never replaced.
 */
package exquisite.mutually.the.undo.lace.artfully;

import android.os.Bundle;

/**
 * Forwards connection callbacks to a
 * {@link exquisite.mutually.the.undo.lace.vigorously.ApiClient.ConnectionCallbacks}.
 */
public final class ConnectionCallbacksForwarder implements BaseClient.BaseConnectionCallbacks {

    public final exquisite.mutually.the.undo.lace.vigorously.ApiClient.ConnectionCallbacks listener;

    public ConnectionCallbacksForwarder(exquisite.mutually.the.undo.lace.vigorously.ApiClient.ConnectionCallbacks listener) {
        this.listener = listener;
    }

    @Override
    public final void onConnected(Bundle bundle) {
        listener.onConnected(bundle);
    }

    @Override
    public final void onConnectionSuspended(int cause) {
        listener.onConnectionSuspended(cause);
    }
}
