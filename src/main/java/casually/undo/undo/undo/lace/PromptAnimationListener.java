/*
 * When the prompt animation ends, this clears the animation from the view and sets the activity's
 * animating flag to false. Start and repeat do nothing.
 */
package casually.undo.undo.undo.lace;

import android.view.View;
import android.view.animation.Animation;

import lemon.kettle.tea.cup.base.PermissionPromptActivity;

public class PromptAnimationListener implements Animation.AnimationListener {
    public final PermissionPromptActivity activity;
    public final View view;

    public PromptAnimationListener(PermissionPromptActivity activity, View view) {
        this.activity = activity;
        this.view = view;
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        this.view.clearAnimation();
        // The flag is reset after clearAnimation, so by the time it reads false the view no longer
        // holds the animation.
        this.activity.animating.set(false);
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }
}
