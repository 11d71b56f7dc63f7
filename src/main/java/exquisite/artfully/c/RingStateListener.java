/*
 * Freezes the grid and updates its enabled state while an animation runs, then unfreezes it and
 * resets every item when the animation ends.
 */
package exquisite.artfully.c;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import app.slidemenu.widget.DragCurveGridView;

public class RingStateListener extends AnimatorListenerAdapter
{
    public final DragCurveGridView		view;

    @Override
    public void onAnimationStart(Animator animation)
    {
        view.frozen = true;
        DragCurveGridView.updateEnabled(view);
    }

    /**
     * Animator.cancel also calls onAnimationEnd, so a cancel unfreezes the grid too.
     */
    @Override
    public void onAnimationEnd(Animator animation)
    {
        // The flag is cleared and the view refreshed before resetAll runs.
        view.frozen = false;
        DragCurveGridView.updateEnabled(view);
        view.resetAll();
    }

    public RingStateListener(DragCurveGridView view)
    {
        this.view		= view;
    }
}
