/*
 * Global-layout callback that records in the shared TriggerManager whether a probe view currently
 * fills the screen. On each layout pass it fills the manager's screenRect if that still has no
 * positive top. It then compares the probe view's height with the manager's two reference heights
 * and sets the fullScreen flag.
 */
package exquisite.artfully;

import android.graphics.Rect;
import android.view.ViewTreeObserver;

import exquisite.artfully.a.AppLog;
import exquisite.the.the.undo.StringBuilders;

public class FullScreenListener implements ViewTreeObserver.OnGlobalLayoutListener {

    public final TriggerManager triggerManager;

    public FullScreenListener(TriggerManager triggerManager) {
        this.triggerManager = triggerManager;
    }


    @Override
    public void onGlobalLayout() {
        Rect screenRect = triggerManager.screenRect;
        if (screenRect.top <= 0) {
            // Filled only while top is zero or less, so the visible frame is captured once and
            // kept after it first gets a positive top.
            triggerManager.probeView.getWindowVisibleDisplayFrame(screenRect);
        }
        int height = triggerManager.probeView.getHeight();
        // A height equal to either fullHeight or halfHeight counts as full screen; any other
        // height clears the flag.
        if (height == triggerManager.fullHeight
                || height == triggerManager.halfHeight) {
            triggerManager.fullScreen = true;
        } else {
            triggerManager.fullScreen = false;
        }
        AppLog.logDebug("FullScreenListener",
                StringBuilders.of("onGlobalLayout, is full screen:").append(triggerManager.fullScreen)
                        .toString());
    }
}
