/*
 * Captures a processor, a request and a callback so that process can run later, on whichever
 * thread or executor runs this Runnable.
 */
package exquisite.mutually.the.undo.artistically.undo;

import com.google.android.gms.internal.ads.zzjj;

public final class DeferredCall implements Runnable {
    public final RequestProcessor target;
    public final zzjj request;
    public final ResponseCallback callback;

    public DeferredCall(RequestProcessor target, zzjj request, ResponseCallback callback) {
        this.target = target;
        this.request = request;
        this.callback = callback;
    }

    @Override
    public final void run() {
        this.target.process(this.request, this.callback);
    }
}
