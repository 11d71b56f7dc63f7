/*
 * Immutable description of one HTTP request, all set in the constructor: method, URL, body,
 * headers, the future that receives the string response, an error listener and a logger.
 */
package exquisite.mutually.the.undo.artistically.undo;

import java.util.Collections;
import java.util.Map;

/** An HTTP request whose string response goes to a ResponseFuture. */
public class AdHttpRequest {
    public final int method;
    public final String url;
    public final ResponseFuture<String> future;
    public final RequestErrorListener errorListener;
    public final byte[] body;
    public final Map<String, String> headers;
    public final RequestLogger logger;

    public AdHttpRequest(int method, String url, ResponseFuture<String> future, RequestErrorListener errorListener,
            byte[] body, Map<String, String> headers, RequestLogger logger) {
        this.method = method;
        this.url = url;
        this.future = future;
        this.errorListener = errorListener;
        this.body = body;
        this.headers = headers;
        this.logger = logger;
    }

    public Map<String, String> getHeaders() throws AuthFailureException {
        // A null header map reads as an empty immutable map, so callers can iterate without a null
        // check.
        return headers == null ? Collections.<String, String>emptyMap() : headers;
    }

    public byte[] getBody() throws AuthFailureException {
        // Returns the stored array itself rather than a copy, so later changes to it show in the
        // request. It may be null.
        return body;
    }
}
