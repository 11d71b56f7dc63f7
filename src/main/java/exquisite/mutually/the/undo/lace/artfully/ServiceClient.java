/*
 * Base for a client of one Play services service with interface T. Subclasses supply the
 * descriptor, the start action and the conversion from the raw binder. The connection state is
 * only the presence of the service interface: onConnectStateChanged stores it, and isConnected
 * tests it for null. A later call with null marks the client disconnected.
 */
package exquisite.mutually.the.undo.lace.artfully;

import android.content.Context;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Looper;

/** A client bound to one Play services service, of interface T. */
public abstract class ServiceClient<T extends IInterface> extends BaseClient {
    public final Context context;
    public final Looper looper;
    public final int serviceId;
    public final BaseClient.BaseConnectionCallbacks connectionCallbacks;
    public final BaseClient.BaseOnConnectionFailedListener failedListener;
    public final String clientName;
    public T service;

    public ServiceClient(Context context, Looper looper, int serviceId,
            BaseClient.BaseConnectionCallbacks connectionCallbacks,
            BaseClient.BaseOnConnectionFailedListener failedListener, String clientName) {
        this.context = context;
        this.looper = looper;
        this.serviceId = serviceId;
        this.connectionCallbacks = connectionCallbacks;
        this.failedListener = failedListener;
        this.clientName = clientName;
    }

    public abstract String getServiceDescriptor();

    public abstract String getStartServiceAction();

    /**
     * Builds the typed interface T from the raw IBinder received for the service.
     */
    public abstract T createServiceInterface(IBinder service);

    public void onConnectStateChanged(int state, T service) {
        // The service argument alone decides isConnected; for example, any state with a null
        // service makes isConnected false.
        this.service = service;
    }

    /** The lowest Play services version code the client works with. */
    public int getMinApkVersion() {
        return 12451000;
    }

    @Override
    public boolean isConnected() {
        return service != null;
    }
}
