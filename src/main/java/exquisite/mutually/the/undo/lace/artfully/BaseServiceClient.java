/*
 * Holds two callback interfaces of a service client, one for connection events and one for
 * failure; the class has no state.
 */
package exquisite.mutually.the.undo.lace.artfully;

import android.os.Bundle;
import com.google.android.gms.common.ConnectionResult;

/** Callbacks of a Play services service client. */
public class BaseServiceClient {
    public interface ConnectionCallbacks {
        void onConnected(Bundle connectionHint);

        void onConnectionSuspended(int cause);
    }

    public interface ConnectionFailedListener {
        void onConnectionFailed(ConnectionResult result);
    }
}
