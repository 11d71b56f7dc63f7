/*
 * Maps one animated fraction onto both states: the optimizing views fade by 1 - fraction while the
 * done views fade in by fraction.
 */
package cleaner.app.core.callback;

import android.animation.ValueAnimator;
import android.view.View;

import boost.tip.more.activity.OptimalActivity;

/**
 * Cross-fades from the optimizing state to the done state.
 */
public class DoneUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final OptimalActivity activity;

    public DoneUpdateListener(OptimalActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        // Needs a float animator from 0 to 1. Example: at 0.25 the old views sit at 0.75 alpha,
        // the new ones at 0.25.
        float fraction = (Float) animation.getAnimatedValue();
        activity.centerView.setAlpha(1 - fraction);
        activity.optimizingView.setAlpha(1 - fraction);
        // Set on every update so the done views appear even if they started GONE.
        activity.doneFrame.setVisibility(View.VISIBLE);
        activity.doneFrame.setAlpha(fraction);
        activity.performanceView.setVisibility(View.VISIBLE);
        activity.performanceView.setAlpha(fraction);
    }
}
