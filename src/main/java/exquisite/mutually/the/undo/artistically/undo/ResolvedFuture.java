/*
 * Future completed with its value in the constructor, so isDone is already true when the
 * constructor returns.
 */
package exquisite.mutually.the.undo.artistically.undo;

/** An AdFuture that is already complete with a value. */
public class ResolvedFuture<T> extends SettableAdFuture<T> {
    public ResolvedFuture(T value) {
        set(value);
    }
}
