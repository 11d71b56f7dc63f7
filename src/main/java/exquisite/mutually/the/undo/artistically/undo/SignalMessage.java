/*
 * Mutable holder for the signal message's flags as a 64-bit long.
 */
package exquisite.mutually.the.undo.artistically.undo;

/** Signal message returned by the GASS signal service. */
public class SignalMessage {
    public long flags;
}
