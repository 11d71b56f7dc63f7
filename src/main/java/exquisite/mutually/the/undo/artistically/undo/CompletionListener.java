/*
 * A single no-argument callback for when a step finishes.
 */
package exquisite.mutually.the.undo.artistically.undo;

/** Told when a step completes. */
public interface CompletionListener {
    void onComplete();
}
