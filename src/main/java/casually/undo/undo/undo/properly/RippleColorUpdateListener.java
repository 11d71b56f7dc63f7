/*
 * Sets a RippleButton's ripple colour by blending two fixed ARGB colours with the button's own
 * evaluator, then redraws the button.
 */
package casually.undo.undo.undo.properly;

import android.animation.ValueAnimator;

import lemon.kettle.tea.cup.view.RippleButton;

public class RippleColorUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final RippleButton button;

    public RippleColorUpdateListener(RippleButton button) {
        this.button = button;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        float fraction = (float) animation.getAnimatedValue();
        // Fraction 0 yields the first colour and 1 the second; values in between mix each channel,
        // and the Integer result is unboxed into rippleColor.
        button.rippleColor = (Integer) button.argbEvaluator.evaluate(fraction, 0xff1b1eeb, 0xff3639ed);
        button.invalidate();
    }
}
