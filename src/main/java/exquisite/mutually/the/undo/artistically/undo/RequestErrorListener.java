/*
 * Pairs a request URL with the ResponseFuture to be failed; both are fixed at construction.
 */
package exquisite.mutually.the.undo.artistically.undo;

/** Fails a response future when its request fails. */
public class RequestErrorListener {
    public final String url;
    public final ResponseFuture future;

    public RequestErrorListener(String url, ResponseFuture future) {
        this.url = url;
        this.future = future;
    }
}
