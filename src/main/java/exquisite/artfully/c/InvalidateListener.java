package exquisite.artfully.c;

import app.animation.core.ValueAnimation;

public class InvalidateListener implements ValueAnimation.UpdateListener
{
    public final RingView		view;

    public InvalidateListener(RingView view)
    {
        this.view		= view;
    }

    @Override
    public void onUpdate(ValueAnimation animation)
    {
        // This uses invalidate, not postInvalidate, so updates must arrive on the UI thread.
        view.invalidate();
    }
}
