/*
 * When a ScannerView's scan animation ends, this restarts the view's finish animation from zero
 * with the finished flag set. Start, repeat and cancel go to the shared empty bodies.
 */
package casually.undo.undo.undo.properly;

import android.animation.Animator;

import lemon.kettle.tea.cup.view.ScannerView;

public class ScannerEndListener implements ScannerView.ScanAnimatorListener {
    public final ScannerView view;

    public ScannerEndListener(ScannerView view) {
        this.view = view;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        // Cancelling first stops any finish run still in progress, so progress is reset to 0 and
        // start is never called on a running animator.
        view.finishAnimator.cancel();
        view.finished = true;
        view.finishProgress = 0;
        view.finishAnimator.start();
    }

    @Override
    public void onAnimationCancel(Animator animation) {
        ScannerAnimationDefaults.dispatchCancel(this, animation);
    }

    @Override
    public void onAnimationRepeat(Animator animation) {
        ScannerAnimationDefaults.dispatchRepeat(this, animation);
    }

    @Override
    public void onAnimationStart(Animator animation) {
        ScannerAnimationDefaults.dispatchStart(this, animation);
    }
}
