/*
 * Callback that receives a single string through onResult.
 */
package exquisite.mutually.the.undo.artistically.undo;

public interface StringCallback {
    void onResult(String value);
}
