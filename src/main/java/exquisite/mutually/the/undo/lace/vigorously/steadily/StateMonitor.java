/*
 * Declares only Listener, which has no methods.
 */
package exquisite.mutually.the.undo.lace.vigorously.steadily;

/** Tells listeners about app state changes. */
public final class StateMonitor {
    public interface Listener {
    }
}
