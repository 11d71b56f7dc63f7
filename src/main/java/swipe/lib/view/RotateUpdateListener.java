package swipe.lib.view;

import android.animation.ValueAnimator;

import com.elvodex.ui.SlideMenuView;

/**
 * Turns the grids while a page change animates.
 */
public class RotateUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final SlideMenuView menu;
    public final int position;

    public RotateUpdateListener(SlideMenuView menu, int position) {
        this.menu = menu;
        this.position = position;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        menu.angleAdjust(menu.currentView, (Float) animation.getAnimatedValue(), position);
    }
}
