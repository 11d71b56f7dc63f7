/*
 * Transform step that builds a new AdWebView and completes the returned future with it; the input
 * value is ignored.
 */
package exquisite.mutually.the.undo.artistically.undo;

import android.content.Context;
import com.google.android.gms.ads.internal.zzw;
import com.google.android.gms.internal.ads.zzang;

/** Creates the ad web view on the main thread. */
public class WebViewCreator implements FutureTransform<Object, AdWebView> {
    public final Context context;
    public final WebViewConfig config;
    public final zzang versionInfo;
    public final zzw dependency;
    public final String settings;

    public WebViewCreator(Context context, WebViewConfig config, zzang versionInfo, zzw dependency, String settings) {
        this.context = context;
        this.config = config;
        this.versionInfo = versionInfo;
        this.dependency = dependency;
        this.settings = settings;
    }

    @Override
    public AdFuture<AdWebView> apply(Object input) {
        SettableAdFuture<AdWebView> result = new SettableAdFuture<>();
        // Android views are created on the main thread, so construction is posted there and apply
        // returns before the view exists.
        UiThread.handler.post(() -> result.set(new AdWebView(context)));
        return result;
    }
}
