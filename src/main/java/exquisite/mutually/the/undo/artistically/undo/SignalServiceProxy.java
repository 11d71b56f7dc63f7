/*
 * Binder proxy for the signal service; it hands the remote binder and its interface descriptor to
 * BaseProxy.
 */
package exquisite.mutually.the.undo.artistically.undo;

import android.os.IBinder;

/** Binder proxy of the GASS signal service. */
public class SignalServiceProxy extends BaseProxy implements SignalService {
    public SignalServiceProxy(IBinder remote) {
        super(remote, "com.google.android.gms.gass.internal.IGassService");
    }
}
