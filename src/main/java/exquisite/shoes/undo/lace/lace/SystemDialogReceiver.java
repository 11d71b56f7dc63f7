/*
 * Writes into the SystemDialogState given at construction, so whoever holds that state sees the
 * flag; this receiver only ever sets it and never clears it.
 */
package exquisite.shoes.undo.lace.lace;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/** Marks the home key as pressed when the system closes its dialogs for it. */
public class SystemDialogReceiver extends BroadcastReceiver {
    public final SystemDialogState state;

    public SystemDialogReceiver(SystemDialogState state) {
        this.state = state;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // Both the action and the reason must match; other close reasons leave the flag unchanged.
        if (Intent.ACTION_CLOSE_SYSTEM_DIALOGS.equals(intent.getAction())
                && "homekey".equals(intent.getStringExtra("reason"))) {
            state.homeKeyPressed = true;
        }
    }
}
