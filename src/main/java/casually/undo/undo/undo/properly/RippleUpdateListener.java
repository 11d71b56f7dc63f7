/*
 * Grows a RippleButton's ripple radius in step with the animated fraction and redraws the button.
 */
package casually.undo.undo.undo.properly;

import android.animation.ValueAnimator;

import lemon.kettle.tea.cup.view.RippleButton;

public class RippleUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final RippleButton button;

    public RippleUpdateListener(RippleButton button) {
        this.button = button;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        float fraction = (float) animation.getAnimatedValue();
        // The radius scales linearly, e.g. maxRippleRadius 200 and fraction 0.25 give a radius of
        // 50.
        button.radius = button.maxRippleRadius * fraction;
        button.invalidate();
    }
}
