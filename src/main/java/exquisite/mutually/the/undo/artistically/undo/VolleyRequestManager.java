/*
 * Manages one process-wide request queue, created lazily under a lock, and submits ad HTTP
 * requests to it. execute returns a future for the response text, while executeTyped fetches and
 * then parses through a chain of futures. Both use the static queue directly, so the constructor
 * or getQueue must have run first.
 */
package exquisite.mutually.the.undo.artistically.undo;

import android.content.Context;

import java.io.File;
import java.util.Map;
import java.util.concurrent.Executor;

import exquisite.hurriedly.undo.undo.undo.apparently.exquisite.CommonUtils;

@AdsInternal
public final class VolleyRequestManager {
    public static final Object lock = new Object();
    public static RequestQueue requestQueue = null;

    public VolleyRequestManager(Context context) {
        // Prefers the application context, since the static queue built from it outlives this
        // instance.
        if (context.getApplicationContext() != null) {
            context = context.getApplicationContext();
        }
        getQueue(context);
    }

    public final AdFuture<String> execute(int method, String url, Map<String, String> requestHeaders, byte[] requestBody) {
        ResponseFuture<String> future = new ResponseFuture<>(null);
        RequestErrorListener errorListener = new RequestErrorListener(url, future);
        RequestLogger logger = new RequestLogger(null);
        AdHttpRequest request = new AdHttpRequest(method, url, future, errorListener, requestBody, requestHeaders, logger);
        // Headers and body are fetched only for logging; an AuthFailureException there skips the
        // log and does not stop the request from being queued.
        if (RequestLogger.isEnabled()) {
            try {
                Map<String, String> headers = request.getHeaders();
                byte[] body = request.getBody();
                if (RequestLogger.isEnabled()) {
                    logger.logRequest(url, "GET", headers, body);
                }
            } catch (AuthFailureException e) {
                e.getMessage();
            }
        }
        requestQueue.add(request);
        return future;
    }

    @Deprecated
    public final <T> AdFuture<T> executeTyped(String url, ResponseParser<T> parser) {
        // The fetch fills fetched, ParseFunction runs on the direct executor, and on any Throwable
        // a CatchingFuture applies ParseFallback on the default executor to complete result.
        SettableAdFuture fetched = new SettableAdFuture();
        requestQueue.add(new FetchRequest(url, fetched));
        AdFuture parsed = CommonUtils.transform(fetched, new ParseFunction(parser), AdExecutors.direct);
        ParseFallback fallback = new ParseFallback(parser);
        Executor executor = ThreadPools.defaultExecutor;
        SettableAdFuture result = new SettableAdFuture();
        CommonUtils.propagateCancellation(result, parsed);
        parsed.addListener(new CatchingFuture(result, parsed, Throwable.class, fallback, executor), ThreadPools.defaultExecutor);
        return result;
    }

    public static RequestQueue getQueue(Context context) {
        synchronized (lock) {
            // Checked inside the lock so concurrent first calls build only one queue; the queue is
            // started before it is published in the static field.
            if (requestQueue == null) {
                RequestQueue queue;
                // Flags are initialized with the context before the flag below is read.
                Flags.initialize(context);
                // The flag selects the AdMob-specific cache directory and network.
                if (ClientSingletons.flags().get(Flags.useAdmobVolley).booleanValue()) {
                    AdmobNetwork network = new AdmobNetwork(context, new UrlConnectionStack());
                    queue = new RequestQueue(new DiskCache(new File(context.getCacheDir(), "admob_volley")), network);
                    queue.start();
                } else {
                    BasicNetwork network = new BasicNetwork(new UrlConnectionStack());
                    queue = new RequestQueue(new DiskCache(new File(context.getCacheDir(), "volley")), network);
                    queue.start();
                }
                requestQueue = queue;
            }
            return requestQueue;
        }
    }
}
