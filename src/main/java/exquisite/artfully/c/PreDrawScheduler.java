package exquisite.artfully.c;

public class PreDrawScheduler implements Scheduler
{
    public final RingView view;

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
    public PreDrawScheduler(RingView view, AccessMarker species)
    {
        this.view = view;
    }
}
