/*
 * Redraws the grid view on every animation frame by invalidating it; nothing is read from the
 * animator.
 */
package exquisite.artfully.c;

import android.animation.ValueAnimator;

import app.slidemenu.widget.DragCurveGridView;

public class InvalidateListener implements ValueAnimator.AnimatorUpdateListener
{
    public final DragCurveGridView		view;

    public InvalidateListener(DragCurveGridView view)
    {
        this.view		= view;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation)
    {
        view.invalidate();
    }
}
