/*
 * Timer task that polls while the overlay permission guide is open. Each tick hands the check to
 * the activity's handler. The handler then either ends the guide once the permission is granted or
 * toggles the demo switch to keep the animation going.
 */
package cleaner.app.core.callback;

import android.os.Build;
import android.provider.Settings;

import boost.tip.more.activity.RequestDrawOverActivity;

import exquisite.artfully.SwipeManager;

import modules.swipe.service.SwipeLauncher;

import java.util.TimerTask;

/**
 * On each timer tick, closes the guide once overlays are allowed, starting the edge triggers when
 * the swipe switch is on; else flips the demo switch and shakes the hand on the off-to-on flip.
 */
public class DrawOverCheckTask extends TimerTask {
    public final RequestDrawOverActivity activity;

    public DrawOverCheckTask(RequestDrawOverActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // TimerTask runs off the UI thread, so the views are changed through the activity's handler.
        this.activity.handler.post(new Runnable() {
            @Override
            public void run() {
                // Below API 23 overlays need no runtime grant, so the guide ends at once. The
                // short-circuit also keeps Settings.canDrawOverlays, added in API 23, from being
                // called on older systems.
                if (Build.VERSION.SDK_INT < 23 || Settings.canDrawOverlays(activity)) {
                    if (SwipeManager.isSwipeSwitchOn()) {
                        SwipeLauncher.start(activity);
                    }
                    activity.finish();
                } else if (activity.permissionSwitch.isChecked()) {
                    activity.permissionSwitch.setChecked(false);
                } else {
                    activity.handImage.startAnimation(activity.shakeAnim);
                    activity.permissionSwitch.setChecked(true);
                }
            }
        });
    }
}
