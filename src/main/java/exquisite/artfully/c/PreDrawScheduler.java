package exquisite.artfully.c;

import app.slidemenu.widget.DragCurveGridView;

public class PreDrawScheduler implements Scheduler
{
    public final DragCurveGridView view;

    /**
     * Layout runs on the view's next pre-draw pass, not immediately.
     */
    public void schedule(int x, int y)
    {
        view.getViewTreeObserver().addOnPreDrawListener(new DrawListener(this, x, y));
    }

    /**
     * The second argument is ignored.
     */
    public PreDrawScheduler(DragCurveGridView view, Object species)
    {
        this.view = view;
    }
}
