/*
 * Handler that finishes the given BrightnessChangeActivity on any message it receives, so sending
 * or posting to it closes the activity on the handler's thread.
 */
package exquisite.artfully;

import android.os.Handler;
import android.os.Message;

import com.elvodex.BrightnessChangeActivity;

public class FinishHandler extends Handler {

    public final BrightnessChangeActivity activity;

    /**
     * Uses Handler's no-argument constructor, so it must be created on a thread that has a Looper,
     * and its messages are delivered on that thread.
     */
    public FinishHandler(BrightnessChangeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        activity.finish();
        super.handleMessage(msg);
    }

}
