/*
 * Shared mutable slot for one AdEventListener; it is null until a caller assigns it.
 */
package exquisite.mutually.the.undo.artistically.undo;

/** Holds the ad listener the notifiers report to. */
public class ListenerHolder {
    public AdEventListener listener;
}
