/*
 * Handler callback that hides the given TriggerWindow's slide menu for any message; showMenu
 * installs it as the swipe layout's back-key callback.
 */
package exquisite.artfully;

import android.os.Handler;
import android.os.Message;

public class HandlerCallback implements Handler.Callback {

    public final TriggerWindow manager;

    public HandlerCallback(TriggerWindow manager) {
        this.manager = manager;
    }

    @Override
    public boolean handleMessage(Message msg) {
        manager.hideSlideMenu();
        // Returning false tells the Handler the message was not fully handled, so its own
        // handleMessage still runs afterwards.
        return false;
    }

}
