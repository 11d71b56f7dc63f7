package exquisite.mutually.the.undo.lace.artfully;

import android.os.Bundle;

/**
 * Forwards connection callbacks to a
 * {@link exquisite.mutually.the.undo.lace.vigorously.ApiClient.ConnectionCallbacks}.
 */
public final class ConnectionCallbacksForwarder implements BaseClient.BaseConnectionCallbacks {

    public final exquisite.mutually.the.undo.lace.vigorously.ApiClient.ConnectionCallbacks listener;

    public ConnectionCallbacksForwarder(exquisite.mutually.the.undo.lace.vigorously.ApiClient.ConnectionCallbacks paramConnectionCallbacks) {
        listener = paramConnectionCallbacks;
    }

    @Override
    public final void onConnected(Bundle paramBundle) {
        // Both callbacks pass their arguments unchanged. The listener is never null-checked, so a
        // null listener throws on the first call.
        listener.onConnected(paramBundle);
    }

    @Override
    public final void onConnectionSuspended(int paramInt) {
        listener.onConnectionSuspended(paramInt);
    }
}
