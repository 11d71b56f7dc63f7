package exquisite.artfully.c;

import app.animation.core.AnimationCallback;
import app.animation.core.BaseAnimation;

public class RingStateListener extends AnimationCallback
{
    public final RingView		view;

    @Override
    public void onStart(BaseAnimation animation)
    {
        view.animating = true;
        RingView.refresh(view);
    }

    @Override
    public void onEnd(BaseAnimation animation)
    {
        // The flag is cleared and the view refreshed before finishAnimation runs.
        view.animating = false;
        RingView.refresh(view);
        view.finishAnimation();
    }

    public RingStateListener(RingView view)
    {
        this.view		= view;
    }
}
