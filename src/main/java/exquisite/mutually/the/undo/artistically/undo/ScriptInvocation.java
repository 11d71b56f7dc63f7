/*
 * Evaluates a JSON object as a JavaScript expression in the given AdWebView and returns a future
 * that completes with the page's result parsed as JSON.
 */
package exquisite.mutually.the.undo.artistically.undo;

import org.json.JSONException;
import org.json.JSONObject;

/** Evaluates the script's JSON in the ad web view and completes with the value the page returns. */
public class ScriptInvocation implements FutureTransform<AdWebView, JSONObject> {
    public final WebViewNativeAdsUtil util;
    public final JSONObject json;

    public ScriptInvocation(WebViewNativeAdsUtil util, JSONObject json) {
        this.util = util;
        this.json = json;
    }

    @Override
    public AdFuture<JSONObject> apply(AdWebView webView) {
        SettableAdFuture<JSONObject> result = new SettableAdFuture<>();
        // WebView calls run on the main thread, so evaluation is posted there. The parentheses
        // make an object literal parse as an expression, for example {"a":1} becomes ({"a":1}).
        UiThread.handler.post(() -> webView.evaluateJavascript("(" + json + ")", value -> {
            try {
                result.set(new JSONObject(value));
            } catch (JSONException e) {
                // A result that is not a JSON object, such as "null", fails the future instead of
                // throwing on the main thread.
                result.setException(e);
            }
        }));
        return result;
    }
}
