/*
 * Abstract client base with a connected test, plus callback interfaces for connection, suspension,
 * failure and service-binding reports.
 */
package exquisite.mutually.the.undo.lace.artfully;

import android.os.Bundle;
import com.google.android.gms.common.ConnectionResult;

/** Base of the clients of Play services APIs and their callbacks. */
public abstract class BaseClient {
    /**
     * ServiceClient treats a non-null service as connected; SimpleClientWrapper asks its wrapped
     * client.
     */
    public abstract boolean isConnected();

    public interface BaseConnectionCallbacks {
        void onConnected(Bundle connectionHint);

        void onConnectionSuspended(int cause);
    }

    public interface BaseOnConnectionFailedListener {
        void onConnectionFailed(ConnectionResult result);
    }

    public interface ServiceBindingCallbacks {
        void onReportServiceBinding(ConnectionResult result);
    }
}
