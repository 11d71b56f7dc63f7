package exquisite.artfully.c;

import com.elvodex.ui.SlideInstructView;

import app.animation.core.AnimationCallback;
import app.animation.core.BaseAnimation;

/**
 * Forwards every callback to an optional delegate. Only onEnd also records index on the view.
 */
public class ChainedAnimListener extends AnimationCallback
{
    public final SlideInstructView		view;
    public final AnimationCallback delegate;
    public final int			index;

    @Override
    public void onStart(BaseAnimation animation)
    {
        if (delegate != null)
            delegate.onStart(animation);
    }

    @Override
    public void onRepeat(BaseAnimation animation)
    {
        if (delegate != null)
            delegate.onRepeat(animation);
    }

    @Override
    public void onEnd(BaseAnimation animation)
    {
        if (delegate != null)
            delegate.onEnd(animation);

        // Assigned after the delegate's onEnd, so the delegate runs before instructIndex changes.
        view.instructIndex = index;
    }

    @Override
    public void onCancel(BaseAnimation animation)
    {
        if (delegate != null)
            delegate.onCancel(animation);
    }

    public ChainedAnimListener(SlideInstructView view, AnimationCallback delegate, int index)
    {
        this.view		= view;
        this.delegate	= delegate;
        this.index		= index;
    }
}
