/*
 * run clears the guide backgrounds on all six strips of the SwipeManager instance's trigger
 * manager, whichever view this runnable was built with.
 */
package exquisite.artfully.c;

import exquisite.artfully.SwipeManager;
import exquisite.artfully.TriggerTapTask;

/**
 * Clears the touch areas that TriggerTapTask showed.
 */
public class HideTouchViewRunnable implements Runnable {
    public final SwipeWindowTriggerView view;

    public HideTouchViewRunnable(SwipeWindowTriggerView view) {
        this.view = view;
    }

    @Override
    public void run() {
        TriggerTapTask.showTouchAreas(SwipeManager.getInstance().triggerManager, false);
    }
}
