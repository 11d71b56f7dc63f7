/*
 * Starts the button's rippleAnimator when an animation it listens to ends, but only while the
 * button's running flag is set; clearing the flag breaks the chain.
 */
package casually.undo.undo.undo.properly;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import lemon.kettle.tea.cup.view.RippleButton;

public class FadeAnimatorListener extends AnimatorListenerAdapter {
    public final RippleButton button;

    public FadeAnimatorListener(RippleButton button) {
        this.button = button;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        if (button.running) {
            button.rippleAnimator.start();
        }
    }
}
