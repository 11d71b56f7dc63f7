/*
 * Subclasses supply perform and are built with the state that is current at creation; dispatch
 * decides whether perform runs.
 */
package exquisite.mutually.the.undo.lace.vigorously.steadily;

/** Work for one client state: it runs only while the holder is still in that state. */
public abstract class StateTask {
    public final ClientState state;

    public StateTask(ClientState state) {
        this.state = state;
    }

    public abstract void perform();

    public final void dispatch(ClientStateHolder holder) {
        // Compares references, so a task whose state has been replaced or cleared to null does
        // nothing.
        if (holder.state == state) {
            perform();
        }
    }
}
