/*
 * Pairs a URL with the settable future that will receive the fetched body.
 */
package exquisite.mutually.the.undo.artistically.undo;

/** A GET request whose body goes to a future. */
public class FetchRequest {
    public final String url;
    public final SettableAdFuture future;

    public FetchRequest(String url, SettableAdFuture future) {
        this.url = url;
        this.future = future;
    }
}
