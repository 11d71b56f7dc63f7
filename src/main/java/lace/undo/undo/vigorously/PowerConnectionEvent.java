/*
 * An immutable event carrying a single flag that is set at construction.
 */
package lace.undo.undo.vigorously;

/** Posted when the charger is connected (true) or disconnected (false). */
public class PowerConnectionEvent {
    public final boolean connected;

    public PowerConnectionEvent(boolean connected) {
        this.connected = connected;
    }
}
