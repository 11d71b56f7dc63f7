/*
 * A StateTask bound to the state current when it was made. When dispatched while that state is
 * still current, it asks the connecting state to suspend with cause 1.
 */
package exquisite.mutually.the.undo.lace.vigorously.steadily;

/** Suspends the connection after the remote service died (cause 1, service disconnected). */
public class DeadObjectTask extends StateTask {
    public final ConnectingState connecting;

    public DeadObjectTask(ConnectingState connecting, ClientState state) {
        super(state);
        this.connecting = connecting;
    }

    @Override
    public void perform() {
        connecting.onConnectionSuspended(1);
    }
}
