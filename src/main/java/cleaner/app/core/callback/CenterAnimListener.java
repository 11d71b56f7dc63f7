/*
 * Checks the activity's canFinish flag each time the centre view's animation repeats; once it is
 * set, the animation is cleared at that boundary, so a turn is never cut midway. Start and end
 * need no action.
 */
package cleaner.app.core.callback;

import android.view.animation.Animation;

import boost.tip.more.activity.OptimalActivity;

/**
 * Stops the centre image's endless turn once the done state is on its way.
 */
public class CenterAnimListener implements Animation.AnimationListener {
    public final OptimalActivity activity;

    public CenterAnimListener(OptimalActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }

    @Override
    public void onAnimationEnd(Animation animation) {
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
        if (activity.canFinish) {
            activity.centerView.clearAnimation();
        }
    }
}
