/*
 * Takes a zzjj request and the ResponseCallback to report its response to.
 */
package exquisite.mutually.the.undo.artistically.undo;

import com.google.android.gms.internal.ads.zzjj;

/** Processes an ad request. */
public interface RequestProcessor {
    void process(zzjj request, ResponseCallback callback);
}
