/*
 * Single-method callback that receives an untyped result as an Object.
 */
package exquisite.mutually.the.undo.artistically.undo;

/** Receives a result. */
public interface ResultCallback {
    void onResult(Object result);
}
