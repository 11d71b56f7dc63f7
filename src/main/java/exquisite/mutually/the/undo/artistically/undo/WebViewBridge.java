/*
 * Bridge to a web view of type T: scripts return a future JSON result, and listeners are
 * registered by event name.
 */
package exquisite.mutually.the.undo.artistically.undo;

import com.google.android.gms.ads.internal.gmsg.zzv;
import org.json.JSONObject;

/** Runs scripts in, and listens to events from, an ad web view. */
public interface WebViewBridge<T> {
    AdFuture<JSONObject> runScript(JSONObject json);

    void registerEventListener(String name, zzv<? super T> listener);
}
