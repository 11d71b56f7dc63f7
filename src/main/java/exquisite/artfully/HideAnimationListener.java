/*
 * Animation listener that tears down the swipe overlay when its hide animation ends. It removes
 * the swipe layout from the window manager, resets the TriggerWindow state, re-enables the trigger
 * and detaches the ad column from the menu container.
 */
package exquisite.artfully;

import android.view.animation.Animation;

import boost.tip.more.WApplication.SwipeSupport.AdColumnHost;

public class HideAnimationListener implements Animation.AnimationListener {

    public final TriggerWindow manager;

    public HideAnimationListener(TriggerWindow manager) {
        this.manager = manager;
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        // removeView throws if the layout is not attached, so this needs the layout to still be in
        // the window when the animation ends.
        manager.windowManager.removeView(manager.swipeLayout);
        manager.resetState();
        manager.setTriggerEnabled(true);
        // Mirrors showMenu, which attaches the ad column through the same cast, so a non-null
        // adColumnSource must be an AdColumnHost here too.
        if (manager.adColumnSource != null) {
            ((AdColumnHost) manager.adColumnSource).detachAdColumn(manager.menuContainer);
        }
    }

    @Override
    public void onAnimationRepeat(Animation animation) {

    }

}
