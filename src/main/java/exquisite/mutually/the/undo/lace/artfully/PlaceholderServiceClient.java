/*
 * Extends ServiceClient with a protected no-argument constructor that passes null for each object
 * argument and 0 for the int. finishConnecting does nothing, and getMinApkVersion simply returns
 * ServiceClient's own value.
 */
package exquisite.mutually.the.undo.lace.artfully;

import android.os.IBinder;
import android.os.IInterface;

/**
 * Service client whose service-specific methods are not implemented.
 */
public class PlaceholderServiceClient<T extends IInterface> extends exquisite.mutually.the.undo.lace.artfully.ServiceClient<T> {

    protected PlaceholderServiceClient() {
        super(null, null, 0, null, null, null);
    }

    @Override
    public String getServiceDescriptor() {
        throw null;
    }

    @Override
    public String getStartServiceAction() {
        throw null;
    }

    @Override
    public T createServiceInterface(IBinder service) {
        throw null;
    }

    @Override
    public void onConnectStateChanged(int id, T service) {
        throw null;
    }

    public void finishConnecting() {
    }

    @Override
    public int getMinApkVersion() {
        return super.getMinApkVersion();
    }

}
