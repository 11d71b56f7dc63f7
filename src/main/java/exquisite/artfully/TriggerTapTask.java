/*
 * Turns the six trigger strips' guide backgrounds on or off through one static method. A tap shows
 * them and HideTouchViewRunnable hides them.
 */
package exquisite.artfully;

import android.view.View;

import exquisite.artfully.c.SwipeWindowTriggerView;

/**
 * Run on a plain tap on a trigger strip: marks the strips' touch areas until
 * HideTouchViewRunnable clears them.
 */
public class TriggerTapTask implements Runnable {
    public final SwipeManager manager;

    public TriggerTapTask(SwipeManager manager) {
        this.manager = manager;
    }

    @Override
    public void run() {
        showTouchAreas(manager.triggerManager, true);
    }

    public static void showTouchAreas(FullScreenWindowManager m, boolean show) {
        // The order matters: the first three entries are left strips and the last three are right
        // strips, because an index below 3 picks the left drawable.
        SwipeWindowTriggerView[] views = {m.leftTrigger, m.leftBottomTrigger, m.leftAddTrigger,
                m.rightTrigger, m.rightBottomTrigger, m.rightAddTrigger};
        for (int i = 0; i < views.length; i++) {
            View view = views[i];
            // Strips that were never created are null and skipped.
            if (view != null) {
                if (show) {
                    view.setBackgroundResource(i < 3 ? DrawableIds.guide_area_left : DrawableIds.guide_area_right);
                } else {
                    // Hiding removes the background entirely rather than restoring an earlier one.
                    view.setBackgroundDrawable(null);
                }
            }
        }
    }
}
