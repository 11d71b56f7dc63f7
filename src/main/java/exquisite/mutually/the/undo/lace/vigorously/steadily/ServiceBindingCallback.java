/*
 * Passes a service-binding result for one API on to a ClientConnecting. It holds that object only
 * weakly, so a report that arrives after the object was collected is ignored. The report must come
 * on the client's looper thread and is handled under the connecting object's lock. At step 0, a
 * failure is recorded with the API and flag, and the flow then advances once readyToAdvance allows
 * it.
 */
package exquisite.mutually.the.undo.lace.vigorously.steadily;

import android.os.Looper;

import com.google.android.gms.common.ConnectionResult;

import java.lang.ref.WeakReference;

public final class ServiceBindingCallback
implements exquisite.mutually.the.undo.lace.artfully.BaseClient.ServiceBindingCallbacks {
    public final WeakReference<ClientConnecting> clientRef;
    public final exquisite.mutually.the.undo.lace.vigorously.Api<?> api;
    public final boolean flag;

    @Override
    public final void onReportServiceBinding(ConnectionResult connectionResult) {
        ClientConnecting connecting = this.clientRef.get();
        if (connecting == null) {
            return;
        }
        boolean onHandlerThread = Looper.myLooper() == connecting.stateHolder.client.looper;
        exquisite.hurriedly.undo.undo.undo.apparently.exquisite.Checks.checkState(onHandlerThread, "onReportServiceBinding must be called on the GoogleApiClient handler thread");
        connecting.lock.lock();
        try {
            // Reports that arrive at any other step are dropped; the finally block still releases
            // the lock.
            if (connecting.checkStep(0)) {
                if (!connectionResult.isSuccess()) {
                    // Only results whose isSuccess() is false are recorded, together with this API and
                    // flag.
                    connecting.recordFailure(connectionResult, this.api, this.flag);
                }
                // Checked after successes as well as failures, so any report at step 0 may trigger
                // the advance.
                if (connecting.readyToAdvance()) {
                    connecting.advance();
                }
            }
            return;
        }
        finally {
            connecting.lock.unlock();
        }
    }

    public ServiceBindingCallback(ClientConnecting connecting, exquisite.mutually.the.undo.lace.vigorously.Api<?> api, boolean flag) {
        // A weak reference, so this callback alone does not keep the connecting object alive.
        this.clientRef = new WeakReference<>(connecting);
        this.api = api;
        this.flag = flag;
    }
}
