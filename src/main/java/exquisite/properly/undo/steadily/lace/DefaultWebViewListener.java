/*
 * Both callbacks have empty bodies, so a subclass overrides only the page events it needs.
 */
package exquisite.properly.undo.steadily.lace;

import android.webkit.WebView;

/** Listener of a WindVane web view's page events. */
public class DefaultWebViewListener {
    public void onReceivedError(WebView webView, int errorCode, String description, String failingUrl) {
    }

    public void onPageFinished(WebView webView, String url) {
    }
}
