/*
 * A FutureTransform step that adds its listener to the web view under name, then passes the same
 * view on as an already resolved future.
 */
package exquisite.mutually.the.undo.artistically.undo;

import com.google.android.gms.ads.internal.gmsg.zzv;

/** Registers a message handler on the ad web view. */
public class HandlerRegistration implements FutureTransform<AdWebView, AdWebView> {
    public final String name;
    public final zzv<? super AdWebView> listener;

    public HandlerRegistration(String name, zzv<? super AdWebView> listener) {
        this.name = name;
        this.listener = listener;
    }

    @Override
    public AdFuture<AdWebView> apply(AdWebView webView) {
        // Each apply adds the listener again, so running the step twice registers it twice.
        webView.registerHandler(name, listener);
        return new ResolvedFuture<>(webView);
    }
}
