/*
 * Runs when the transition animator ends: hides the optimizing views, fixes the done views at full
 * opacity and starts the done mark.
 */
package cleaner.app.core.callback;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

import boost.tip.more.activity.OptimalActivity;

/**
 * Settles the done state and draws the done mark.
 */
public class DoneEndListener extends AnimatorListenerAdapter {
    public final OptimalActivity activity;

    public DoneEndListener(OptimalActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        activity.centerView.clearAnimation();
        activity.centerView.setVisibility(View.GONE);
        activity.optimizingView.setVisibility(View.GONE);
        activity.doneFrame.setVisibility(View.VISIBLE);
        // Opacity is set explicitly because a cancelled animator reaches this end without a final
        // update.
        activity.doneFrame.setAlpha(1f);
        activity.performanceView.setVisibility(View.VISIBLE);
        activity.performanceView.setAlpha(1f);
        // The mark starts only once the done frame is fully shown.
        activity.doneView.start();
    }
}
