/*
 * Ends the singleton session on every delivery, without checking the intent's action or extras.
 */
package exquisite.shoes.undo.lace.lace;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/** Ends the session when its end alarm (hs.app.session.PENDING_SESSION_END) fires. */
public class SessionEndReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        SessionManager.getInstance().endSession();
    }
}
