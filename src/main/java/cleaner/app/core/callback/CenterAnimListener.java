package cleaner.app.core.callback;

import android.view.animation.Animation;

import boost.tip.more.activity.OptimalActivity;

/**
 * Keeps the centre image turning until the done state is reached.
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
        if (!activity.canFinish && !activity.isFinishing()) {
            activity.centerView.startAnimation(animation);
        }
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }
}
