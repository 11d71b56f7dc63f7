/*
 * On every frame of a page-change animation, passes the animator's current float value and the
 * direction fixed at construction to the menu's angleAdjust, applied to the menu's current view.
 */
package swipe.lib.view;

import android.animation.ValueAnimator;

import com.elvodex.ui.SlideMenuView;

/**
 * Turns the grids while a page change animates.
 */
public class RotateUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final SlideMenuView menu;
    public final int direction;

    public RotateUpdateListener(SlideMenuView menu, int direction) {
        this.menu = menu;
        this.direction = direction;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        // The cast requires a float-valued animator; an int animator would throw
        // ClassCastException on the first frame.
        menu.angleAdjust(menu.currentView, (Float) animation.getAnimatedValue(), direction);
    }
}
