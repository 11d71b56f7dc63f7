/*
 * While the button runs, resets its radius and starts fadeAnimator; once running is false the end
 * is ignored, so no further cycle starts.
 */
package casually.undo.undo.undo.properly;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import lemon.kettle.tea.cup.view.RippleButton;

public class RippleAnimatorListener extends AnimatorListenerAdapter {
    public final RippleButton button;

    public RippleAnimatorListener(RippleButton button) {
        this.button = button;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        // The ripple has filled the button: the circle goes and the colour fades back.
        if (button.running) {
            button.radius = 0;
            button.fadeAnimator.start();
        }
    }
}
