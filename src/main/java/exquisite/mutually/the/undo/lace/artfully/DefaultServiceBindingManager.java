/*
 * Binds and unbinds Play services connections for one Context through the shared
 * ServiceConnectionHelper instance.
 */
package exquisite.mutually.the.undo.lace.artfully;

import android.content.Context;
import android.content.ServiceConnection;
import exquisite.mutually.the.undo.lace.shoes.ServiceConnectionHelper;

/** ServiceBindingManager that binds through ServiceConnectionHelper. */
public class DefaultServiceBindingManager extends ServiceBindingManager {
    public final Context context;

    public DefaultServiceBindingManager(Context context) {
        this.context = context;
    }

    @Override
    public boolean bindService(ConnectionKey key, ServiceConnection conn, String logTag) {
        // The key becomes an Intent; BIND_AUTO_CREATE creates the service while the binding
        // exists, and the result reports whether binding started.
        return ServiceConnectionHelper.getInstance().bindService(context, key.toIntent(), conn, Context.BIND_AUTO_CREATE);
    }

    @Override
    public void unbindService(ConnectionKey key, ServiceConnection conn, String logTag) {
        // Only the connection identifies the binding here, so unbinding must pass the same
        // ServiceConnection object given to bindService.
        ServiceConnectionHelper.getInstance().unbindService(context, conn);
    }
}
