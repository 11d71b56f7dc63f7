package exquisite.artfully.c;

import com.elvodex.ui.SlideInstructView;

import android.animation.ValueAnimator;

public class RippleRadiusUpdater implements ValueAnimator.AnimatorUpdateListener
{
    public final SlideInstructView view;

    @Override
    public void onAnimationUpdate(ValueAnimator animation)
    {
        // The animation value must be a Float. postInvalidate allows updates from any thread.
        view.rippleRadius = (Float)animation.getAnimatedValue();
        view.postInvalidate();
    }

    public RippleRadiusUpdater(SlideInstructView view)
    {
        this.view = view;
    }
}
