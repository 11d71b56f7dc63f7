/*
 * When one animation on a DoneView ends, this switches the view into its second stage and starts
 * that stage's own animator.
 */
package casually.undo.undo.undo.properly;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import lemon.kettle.tea.cup.view.DoneView;

public class DoneViewEndListener extends AnimatorListenerAdapter {
    public final DoneView view;

    public DoneViewEndListener(DoneView view) {
        this.view = view;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        super.onAnimationEnd(animation);

        // The flag is set, then the stage is set up and updated, before the second animator
        // starts, so both calls run on the view before that animator produces a frame.
        view.secondStage = true;
        view.setupSecondStage();
        view.updateSecondStage();
        view.secondStageAnimator.start();
    }
}
