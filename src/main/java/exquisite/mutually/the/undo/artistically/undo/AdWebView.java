/*
 * A WebView that installs its own AdWebViewClient when constructed. It keeps a list of zzv
 * handlers for each path, filled through registerHandler.
 */
package exquisite.mutually.the.undo.artistically.undo;

import android.content.Context;
import android.webkit.WebView;
import com.google.android.gms.ads.internal.gmsg.zzv;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** The web view that renders ad content, with its client and its message handlers by path. */
public class AdWebView extends WebView {
    public final AdWebViewClient client = new AdWebViewClient();
    public final Map<String, List<zzv<? super AdWebView>>> handlers = new HashMap<>();

    public AdWebView(Context context) {
        super(context);
        setWebViewClient(client);
    }

    public AdWebViewClient getClient() {
        return client;
    }

    /**
     * Synchronized on the view, so concurrent registrations for a new path don't lose a list. The
     * same handler added twice is kept twice, in the order added.
     */
    public synchronized void registerHandler(String path, zzv<? super AdWebView> handler) {
        List<zzv<? super AdWebView>> list = handlers.get(path);
        if (list == null) {
            list = new ArrayList<>();
            handlers.put(path, list);
        }
        list.add(handler);
    }
}
