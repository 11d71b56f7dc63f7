/*
 * Namespace for the API client's callbacks: one for connected and suspended events, one for
 * connection failure.
 */
package exquisite.mutually.the.undo.lace.vigorously;

import android.os.Bundle;
import com.google.android.gms.common.ConnectionResult;

/** Callbacks of an API client. */
public class ApiClient {
    public interface ConnectionCallbacks {
        void onConnected(Bundle connectionHint);

        void onConnectionSuspended(int cause);
    }

    public interface OnConnectionFailedListener {
        void onConnectionFailed(ConnectionResult result);
    }
}
