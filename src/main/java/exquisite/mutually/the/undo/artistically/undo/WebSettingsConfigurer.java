/*
 * Applies a fixed set of cache, storage and zoom settings to a WebView's WebSettings when called,
 * and returns Boolean true.
 */
package exquisite.mutually.the.undo.artistically.undo;

import android.content.Context;
import android.webkit.WebSettings;

import java.util.concurrent.Callable;

public final class WebSettingsConfigurer implements Callable {
    public final Context context;
    public final WebSettings settings;

    public WebSettingsConfigurer(Context context, WebSettings webSettings) {
        this.context = context;
        this.settings = webSettings;
    }

    @Override
    public final Object call() {
        // The app cache is set up only when the context has a cache directory; the database path
        // and the other settings apply regardless.
        if (this.context.getCacheDir() != null) {
            this.settings.setAppCachePath(this.context.getCacheDir().getAbsolutePath());
            this.settings.setAppCacheMaxSize(0);
            this.settings.setAppCacheEnabled(true);
        }
        this.settings.setDatabasePath(this.context.getDatabasePath("com.google.android.gms.ads.db").getAbsolutePath());
        this.settings.setDatabaseEnabled(true);
        this.settings.setDomStorageEnabled(true);
        // Zoom stays available through gestures while the on-screen zoom buttons are hidden.
        this.settings.setDisplayZoomControls(false);
        this.settings.setBuiltInZoomControls(true);
        this.settings.setSupportZoom(true);
        this.settings.setAllowContentAccess(false);
        return Boolean.valueOf(true);
    }
}
