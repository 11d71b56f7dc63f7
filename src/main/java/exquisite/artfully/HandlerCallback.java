package exquisite.artfully;

import android.os.Handler;
import android.os.Message;

public class HandlerCallback implements Handler.Callback {

    public final SwipeMenuManager manager;

    public HandlerCallback(SwipeMenuManager manager) {
        this.manager = manager;
    }

    @Override
    public boolean handleMessage(Message msg) {
        manager.hide();
        return false;
    }

}
