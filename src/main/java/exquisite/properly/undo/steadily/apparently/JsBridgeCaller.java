/*
 * Builds a javascript: URL and loads it, so the event is dispatched on the page's document.
 * JSONObject.quote writes both strings as quoted, escaped literals, so detail reaches the page as
 * a string, not as an object.
 */
package exquisite.properly.undo.steadily.apparently;

import android.webkit.WebView;
import org.json.JSONObject;

/** Fires JS bridge events into a web view as DOM events of that name, with params as the detail. */
public final class JsBridgeCaller {
    public static final JsBridgeCaller instance = new JsBridgeCaller();

    public static void fireEvent(WebView webView, String event, String params) {
        webView.loadUrl("javascript:document.dispatchEvent(new CustomEvent(" + JSONObject.quote(event)
                + ",{detail:" + JSONObject.quote(params) + "}));");
    }
}
