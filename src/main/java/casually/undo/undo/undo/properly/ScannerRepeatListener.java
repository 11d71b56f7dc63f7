/*
 * On each repeat of a ScannerView's scan animation, this empties the found-items collection and
 * records that a new turn began. The end callback does nothing, and start and cancel use the
 * shared empty bodies.
 */
package casually.undo.undo.undo.properly;

import android.animation.Animator;

import lemon.kettle.tea.cup.view.ScannerView;

public class ScannerRepeatListener implements ScannerView.ScanAnimatorListener {
    public final ScannerView view;

    public ScannerRepeatListener(ScannerView view) {
        this.view = view;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        // do nothing
    }

    @Override
    public void onAnimationRepeat(Animator animation) {
        // Clearing here keeps foundItems limited to what the current turn finds; turnRestarted
        // records the new turn for any code that reads it.
        view.foundItems.clear();
        view.turnRestarted = true;
    }

    @Override
    public void onAnimationCancel(Animator animation) {
        ScannerAnimationDefaults.dispatchCancel(this, animation);
    }

    @Override
    public void onAnimationStart(Animator animation) {
        ScannerAnimationDefaults.dispatchStart(this, animation);
    }
}
