/*
 * One async step: from a value to the future of the next value, and it may throw.
 */
package exquisite.mutually.the.undo.artistically.undo;

/** Turns the value of one future into another future. */
public interface FutureTransform<A, B> {
    AdFuture<B> apply(A input) throws Exception;
}
