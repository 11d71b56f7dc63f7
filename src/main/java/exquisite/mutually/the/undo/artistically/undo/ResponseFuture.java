/*
 * SettableAdFuture that also keeps the request it belongs to; it completes through set or
 * setException.
 */
package exquisite.mutually.the.undo.artistically.undo;

/** Future of a network response, completed by its request. */
public class ResponseFuture<T> extends SettableAdFuture<T> {
    public final Object request;

    public ResponseFuture(Object request) {
        this.request = request;
    }
}
