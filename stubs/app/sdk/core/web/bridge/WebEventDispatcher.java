package app.sdk.core.web.bridge;

import android.webkit.WebView;

import org.json.JSONObject;

/**
 * Stand-in for the ad SDK's page-event bridge: fires a DOM event with the data on the page.
 */
public enum WebEventDispatcher {
    INSTANCE;

    public void dispatch(WebView webView, String event, String data) {
        webView.loadUrl("javascript:window.dispatchEvent(new CustomEvent(" + JSONObject.quote(event) + ",{detail:" + JSONObject.quote(data) + "}))");
    }
}
