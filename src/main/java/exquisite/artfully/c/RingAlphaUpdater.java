/*
 * Drives the alpha of the SlideMenuView's ringPaint from an animator's Float value scaled by 255
 * (0.5 gives 127), requesting a redraw on each frame.
 */
package exquisite.artfully.c;

import com.elvodex.ui.SlideMenuView;

import android.animation.ValueAnimator;

public class RingAlphaUpdater implements ValueAnimator.AnimatorUpdateListener {
    public final SlideMenuView menuView;

    public RingAlphaUpdater(SlideMenuView menuView) {
        this.menuView = menuView;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        menuView.ringPaint.setAlpha((int) (255 * (Float) animation.getAnimatedValue()));
        menuView.postInvalidate();
    }
}
