/*
 * Turns the animator's current integer into the progress text.
 */
package cleaner.app.core.callback;

import android.animation.ValueAnimator;

import boost.tip.more.activity.OptimalActivity;

/**
 * Shows how many of the installed apps the optimizing pass has reached.
 */
public class CountUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final OptimalActivity activity;

    public CountUpdateListener(OptimalActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        int index = (Integer) animation.getAnimatedValue();
        // The animated value counts from 0, hence + 1: 0 to 41 over 42 apps shows 1/42 to 42/42.
        // The animator must yield Integers, or the cast above fails.
        activity.scanProcessText.setText((index + 1) + "/" + activity.size);
    }
}
