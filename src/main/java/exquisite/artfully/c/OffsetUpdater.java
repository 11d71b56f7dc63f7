package exquisite.artfully.c;

import com.elvodex.ui.SlideInstructView;

import app.animation.core.ValueAnimation;

public class OffsetUpdater implements ValueAnimation.UpdateListener
{
    public final SlideInstructView view;

    @Override
    public void onUpdate(ValueAnimation animation)
    {
        // The animation value must be a Float. postInvalidate allows updates from any thread.
        view.progress = (Float)animation.getValue();
        view.postInvalidate();
    }

    public OffsetUpdater(SlideInstructView view)
    {
        this.view = view;
    }
}
