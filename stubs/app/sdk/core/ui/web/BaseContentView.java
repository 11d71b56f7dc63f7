package app.sdk.core.ui.web;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import app.sdk.core.common.env.SdkContext;
import app.sdk.core.web.SdkWebView;

/**
 * Stand-in for the ad SDK's landing-page view: a web view showing the ad's target URL, with a
 * close control.
 */
public class BaseContentView extends FrameLayout {
    public static class Content {
        public String targetUrl;
    }

    public boolean interceptNonNetworkUrls = true;
    public SdkWebView webView;
    public Content data;
    public View closeView;

    public BaseContentView(Context context) {
        super(context);
        init(context);
    }

    public void init(Context context) {
        SdkContext.getInstance().context = context.getApplicationContext();
        webView = new SdkWebView(context);
        addView(webView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        TextView close = new TextView(context);
        close.setText("X");
        close.setVisibility(GONE);
        close.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                setVisibility(GONE);
            }
        });
        closeView = close;
        addView(closeView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    }

    public void show() {
        String url = getTargetUrl();
        if (url != null) {
            webView.loadUrl(url);
        }
        reportShown();
    }

    public String getTargetUrl() {
        return data != null ? data.targetUrl : null;
    }

    public void reportShown() {
    }

    public void setCloseVisible(int visibility) {
        closeView.setVisibility(visibility);
    }
}
