package app.sdk.core.web;

import android.content.Context;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import app.sdk.core.web.filter.UrlFilter;

/**
 * Stand-in for the ad SDK's web view: a WebView whose navigations go through an optional filter
 * first.
 */
public class SdkWebView extends WebView {
    public UrlFilter filter;

    public SdkWebView(Context context) {
        super(context);
        setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                return filter != null && filter.filterUrl(url);
            }
        });
    }

    public void setFilter(UrlFilter filter) {
        this.filter = filter;
    }
}
