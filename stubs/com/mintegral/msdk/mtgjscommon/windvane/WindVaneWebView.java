package com.mintegral.msdk.mtgjscommon.windvane;

import android.content.Context;
import android.graphics.Bitmap;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import exquisite.properly.undo.steadily.lace.DefaultWebViewListener;

/**
 * Stand-in for com.mintegral.msdk.mtgjscommon.windvane.WindVaneWebView (Mintegral SDK, not served): a
 * WebView that reports page errors and page ends to its listener and holds its JS bridge object.
 */
public class WindVaneWebView extends WebView {
    public DefaultWebViewListener webViewListener;
    public Object object;

    public WindVaneWebView(Context context) {
        super(context);
        setWebViewClient(new WebViewClient() {
            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                if (webViewListener != null) {
                    webViewListener.onReceivedError(view, errorCode, description, failingUrl);
                }
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                if (webViewListener != null) {
                    webViewListener.onPageFinished(view, url);
                }
            }
        });
    }

    public void setWebViewListener(DefaultWebViewListener listener) {
        this.webViewListener = listener;
    }

    public void setObject(Object object) {
        this.object = object;
    }
}
