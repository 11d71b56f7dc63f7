/*
 * Android Handler that runs work for a ClientStateHolder on the looper it is built with. Message
 * what 1 carries a StateTask, which is dispatched against the owner. What 2 carries a
 * RuntimeException, which is rethrown on the handler's thread. Any other id returns without doing
 * anything.
 */
package exquisite.mutually.the.undo.lace.vigorously.steadily;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

public final class InternalHandler
extends Handler {
    public final ClientStateHolder owner;

    @Override
    public final void handleMessage(Message message) {
        switch (message.what) {
            default: {
                int n = message.what;
                new StringBuilder(31).append("Unknown message id: ").append(n).toString();
                return;
            }
            case 1: {
                ((StateTask) message.obj).dispatch(this.owner);
                return;
            }
            // No body here, so case 2 falls through to the throw after the switch.
            case 2: 
        }
        // Only case 2 gets here, so an exception posted from another thread is thrown on the
        // looper thread.
        throw (RuntimeException) message.obj;
    }

    public InternalHandler(ClientStateHolder stateHolder, Looper looper) {
        super(looper);
        this.owner = stateHolder;
    }
}
