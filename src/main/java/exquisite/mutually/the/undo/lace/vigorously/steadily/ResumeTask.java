/*
 * When dispatched while its state is still current, it calls the holder's onConnected callback
 * with a null bundle, reaching the holder through the connecting state's owner.
 */
package exquisite.mutually.the.undo.lace.vigorously.steadily;

/** Reports the connection again after a disconnect was given up. */
public class ResumeTask extends StateTask {
    public final ConnectingState connecting;

    public ResumeTask(ConnectingState connecting, ClientState state) {
        super(state);
        this.connecting = connecting;
    }

    @Override
    public void perform() {
        connecting.owner.callbacks.onConnected(null);
    }
}
