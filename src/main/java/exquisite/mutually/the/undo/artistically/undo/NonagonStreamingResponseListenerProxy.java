/*
 * Client-side proxy that wraps a remote binder under the INonagonStreamingResponseListener
 * descriptor and adds no calls beyond BaseProxy.
 */
package exquisite.mutually.the.undo.artistically.undo;

import android.os.IBinder;

public final class NonagonStreamingResponseListenerProxy extends BaseProxy implements NonagonStreamingResponseListener {
    public NonagonStreamingResponseListenerProxy(IBinder binder) {
        super(binder, "com.google.android.gms.ads.internal.request.INonagonStreamingResponseListener");
    }
}
