/*
 * Tracks a SignalService connection. The client counts as connected when service is non-null,
 * getService throws DeadObjectException otherwise, and disconnect clears service. startConnection
 * only posts a failure through the handler.
 */
package exquisite.mutually.the.undo.artistically.undo;

import android.content.Context;
import android.os.DeadObjectException;
import android.os.Handler;
import android.os.Looper;
import com.google.android.gms.common.ConnectionResult;
import exquisite.mutually.the.undo.lace.artfully.BaseServiceClient;

/**
 * Client of the GASS signal service in Google Play services. There is no Play services process to
 * bind here, so a started connection is reported as failed (SERVICE_MISSING) on the client's looper.
 */
public class GassServiceClient {
    public final Context context;
    public final Handler handler;
    public final BaseServiceClient.ConnectionCallbacks callbacks;
    public final BaseServiceClient.ConnectionFailedListener failedListener;
    public SignalService service;

    public GassServiceClient(Context context, Looper looper, BaseServiceClient.ConnectionCallbacks callbacks,
            BaseServiceClient.ConnectionFailedListener failedListener) {
        this.context = context;
        this.handler = new Handler(looper);
        this.callbacks = callbacks;
        this.failedListener = failedListener;
    }

    public void startConnection() {
        // Posting rather than calling directly means the failure arrives on the looper's thread
        // after startConnection has returned, so the caller can finish its setup first.
        handler.post(() -> failedListener.onConnectionFailed(new ConnectionResult(ConnectionResult.SERVICE_MISSING)));
    }

    public SignalService getService() throws DeadObjectException {
        // Throws instead of returning null, the same way a dead remote binder is reported, so
        // callers handle both cases in one catch.
        if (service == null) {
            throw new DeadObjectException();
        }
        return service;
    }

    public boolean isConnected() {
        return service != null;
    }

    public boolean isConnecting() {
        return false;
    }

    public void disconnect() {
        service = null;
    }
}
