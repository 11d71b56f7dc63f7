/*
 * One-shot pre-draw callback that PreDrawScheduler registers to run a grid reorder animation on
 * the next frame and to move the hidden drop target to the dragged item's current view.
 */
package exquisite.artfully.c;

import app.slidemenu.widget.DragCurveGridView;

import android.view.View;
import android.view.ViewTreeObserver;

public class DrawListener implements ViewTreeObserver.OnPreDrawListener
{
    public final PreDrawScheduler scheduler;
    public final int oldPosition;
    public final int newPosition;

    @Override
    public boolean onPreDraw()
    {
        // Removing itself first keeps this from running on later frames.
        scheduler.view.getViewTreeObserver().removeOnPreDrawListener(this);

        DragCurveGridView.animateReorder(scheduler.view, oldPosition, newPosition);

        assert scheduler.view.dropTarget != null;

        // The previous drop target is shown again before dropTarget is replaced, or it would stay
        // invisible.
        scheduler.view.dropTarget.setVisibility(View.VISIBLE);

        scheduler.view.dropTarget = scheduler.view.findViewByItemId(scheduler.view.activeItemId);

        assert scheduler.view.dropTarget != null;

        scheduler.view.dropTarget.setVisibility(View.INVISIBLE);

        // Returning true lets the frame draw.
        return true;
    }

    public DrawListener(PreDrawScheduler scheduler, int oldPosition, int newPosition)
    {
        this.scheduler		= scheduler;
        this.oldPosition	= oldPosition;
        this.newPosition	= newPosition;
    }
}
