/*
 * Holds what SessionManager shares for watching system dialog closes: the close-system-dialogs
 * filter, the context used to register, the current receiver (null while unregistered) and the
 * home-key flag.
 */
package exquisite.shoes.undo.lace.lace;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

public class SystemDialogState {

    public boolean homeKeyPressed;
    public IntentFilter closeDialogFilter;
    public Context context;
    public BroadcastReceiver receiver;

    public SystemDialogState(Context context) {
        this.closeDialogFilter = new IntentFilter(
            Intent.ACTION_CLOSE_SYSTEM_DIALOGS);

        this.context = context;
    }

}
