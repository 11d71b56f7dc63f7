/*
 * A WebViewClient that stores the listener and click handler passed to configure.
 */
package exquisite.mutually.the.undo.artistically.undo;

import android.webkit.WebViewClient;
import com.google.android.gms.ads.internal.zzbc;
import com.google.android.gms.ads.internal.zzx;

/** WebViewClient of an ad web view; configure hands it the ad's listeners. */
public class AdWebViewClient extends WebViewClient {
    public zzbc listener;
    public zzx clickHandler;

    public void configure(zzbc clickListener, zzbc eventListener, zzbc appEventListener, zzbc gmsgListener,
            zzbc videoListener, boolean customClose, Object customCloseListener, zzx clickHandler,
            Object openListener, Object safeBrowsing) {
        // Each call overwrites the pair stored by the previous call, and a null argument clears
        // its field.
        this.listener = clickListener;
        this.clickHandler = clickHandler;
    }
}
