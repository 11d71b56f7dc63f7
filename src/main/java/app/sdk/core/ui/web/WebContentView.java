/*
 * A web-backed content view. When shown, it can first install a filter that opens non-network URLs
 * through a launcher, then makes itself and its close control visible. It reports being shown by
 * dispatching a "webviewshow" event to its web view.
 */
package app.sdk.core.ui.web;

import android.content.Context;
import android.text.TextUtils;
import android.webkit.URLUtil;

import app.sdk.core.common.env.SdkContext;
import app.sdk.core.common.launch.UrlLauncher;
import app.sdk.core.util.UrlMacros;
import app.sdk.core.web.bridge.WebEventDispatcher;
import app.sdk.core.web.filter.UrlFilter;

public class WebContentView extends BaseContentView {
    public WebContentView(Context context) {
        super(context);
    }

    @Override
    public void show() {
        if (interceptNonNetworkUrls) {
            webView.setFilter(new LocalUrlFilter());
        }
        super.show();
        setVisibility(VISIBLE);
        setCloseVisible(VISIBLE);
    }

    @Override
    public void init(Context context) {
        super.init(context);
    }

    @Override
    public final String getTargetUrl() {
        // Yields null when no data is set; otherwise the data's target URL after UrlMacros
        // substitution.
        return data != null?UrlMacros.replace(data.targetUrl,"-999",
                "-999"):null;
    }

    @Override
    public void reportShown() {
        try{
            WebEventDispatcher.INSTANCE.dispatch(webView,
                    "webviewshow", "");
        }catch (Exception e){
            // Dispatch failures are printed and swallowed, so reportShown never throws.
            e.printStackTrace();
        }
    }

    // Opens non-network URLs itself instead of letting the web view load them.
    public static final class LocalUrlFilter implements UrlFilter {
        @Override
        public final boolean filterUrl(String url) {
            // False leaves empty and http/https URLs to the web view; true means the URL was
            // handed to the launcher instead.
            if(TextUtils.isEmpty(url)) {
                return false;
            }
            if(URLUtil.isNetworkUrl(url)) {
                return false;
            }
            UrlLauncher.open(SdkContext.getInstance().context, url);
            return true;
        }
    }


}
