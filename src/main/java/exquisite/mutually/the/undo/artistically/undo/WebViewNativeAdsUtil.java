/*
 * Creates an ads web view asynchronously and lets callers run scripts and register message
 * handlers on it. The constructor chains two futures. The first builds the web view on the default
 * executor from the context, config, version info and a flag value. The second configures the
 * view's client and registers two /logScionEvent handlers on the alternate executor. runScript and
 * registerEventListener add their work to webViewFuture and never touch the web view directly.
 */
package exquisite.mutually.the.undo.artistically.undo;

import android.content.Context;

import com.google.android.gms.ads.internal.gmsg.zzab;
import com.google.android.gms.ads.internal.gmsg.zzv;
import com.google.android.gms.ads.internal.zzbc;
import com.google.android.gms.ads.internal.zzbv;
import com.google.android.gms.ads.internal.zzw;
import com.google.android.gms.ads.internal.zzx;
import com.google.android.gms.internal.ads.zzang;

import exquisite.hurriedly.undo.undo.undo.apparently.exquisite.FutureUtils;

import org.json.JSONObject;

@AdsComponent
public final class WebViewNativeAdsUtil implements WebViewBridge<AdWebView> {
    public final zzbc ads;
    public final WebViewConfig config;
    public final Context context;
    public final ScionEventHandler eventLogger;
    public final zzab scionLogger;
    /**
     * Future of the configured web view; both public methods build on it.
     */
    public AdFuture<AdWebView> webViewFuture;
    public final zzang versionInfo;
    public String baseUrl;

    public WebViewNativeAdsUtil(Context context, zzbc ads,
            String baseUrl, WebViewConfig config, zzang versionInfo) {
        this.context = context;
        this.ads = ads;
        this.config = config;
        this.versionInfo = versionInfo;
        this.baseUrl = baseUrl;
        zzbv.zzel();
        // The flag is read once here and passed to WebViewCreator, so later changes to the flag do
        // not affect this instance.
        Flag<String> flag = Flags.WEB_VIEW_SETTING;
        String flagValue = FlagStore.current().get(flag);
        zzw adsDependency = this.ads.zzbi();
        AdFuture webViewCreation;
        // Create the web view
        webViewCreation = FutureUtils
                .transform(new ResolvedFuture(null), new WebViewCreator(this.context, this.config, this.versionInfo, adsDependency, flagValue),
                        AdExecutors.DEFAULT);
        // Set up callback for creation of the webView.
        scionLogger = new zzab(this.context);
        // scionLogger and eventLogger are assigned before the lambda below is built, so the lambda
        // never sees them unset.
        eventLogger = new ScionEventHandler(this.ads, baseUrl);
        webViewFuture = FutureUtils
                .transform(webViewCreation, (FutureTransform<AdWebView, Object>) webView -> {
                    AdWebViewClient client = webView.getClient();
                    client.configure(ads, ads, ads, ads, ads, false, null,
                            new zzx(context, null, null), null, null);
                    webView.registerHandler("/logScionEvent", scionLogger);
                    webView.registerHandler("/logScionEvent", eventLogger);
                    // Wraps the same web view in a resolved future, so the chain yields the
                    // configured AdWebView.
                    return new ResolvedFuture<>(webView);
                }, AdExecutors.ALTERNATE);
        FutureUtils
                .watch(webViewFuture, "WebViewNativeAdsUtil.constructor");
    }

    /**
     * ScriptInvocation receives this instance and the JSON, and runs as a transform of
     * webViewFuture.
     */
    @Override
    public final AdFuture<JSONObject> runScript(JSONObject json) {
        return FutureUtils
                .transform(webViewFuture, new ScriptInvocation(this, json),
                        AdExecutors.DEFAULT);
    }

    /**
     * The returned future is not kept, so the caller gets no signal when the handler is
     * registered.
     */
    @Override
    public final void registerEventListener(String name, zzv<? super AdWebView> listener) {
        FutureUtils.transform(webViewFuture,
                new HandlerRegistration(name, listener),
                AdExecutors.DEFAULT);
    }
}
