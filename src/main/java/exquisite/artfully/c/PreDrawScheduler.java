/*
 * Defers a grid reorder to the next frame by registering a DrawListener with the old and new
 * positions; the constructor's second argument is ignored.
 */
package exquisite.artfully.c;

import app.slidemenu.widget.DragCurveGridView;

public class PreDrawScheduler implements Scheduler
{
    public final DragCurveGridView view;

    public void schedule(int oldPosition, int newPosition)
    {
        view.getViewTreeObserver().addOnPreDrawListener(new DrawListener(this, oldPosition, newPosition));
    }

    public PreDrawScheduler(DragCurveGridView view, Object ignored)
    {
        this.view = view;
    }
}
