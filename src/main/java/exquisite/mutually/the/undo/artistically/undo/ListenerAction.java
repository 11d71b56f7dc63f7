/*
 * Callback that acts on a ListenerHolder and its current listener.
 */
package exquisite.mutually.the.undo.artistically.undo;

/** An action applied to a listener holder. */
public interface ListenerAction {
    void apply(ListenerHolder holder);
}
