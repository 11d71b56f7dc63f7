/*
 * Animator listener that passes each event on to an optional delegate and, when the animation
 * ends, records index as the view's currentIndex. A null delegate is allowed and only skips the
 * forwarding.
 */
package exquisite.artfully.c;

import com.elvodex.ui.SlideInstructView;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

public class ChainedAnimListener extends AnimatorListenerAdapter
{
    public final SlideInstructView		view;
    public final Animator.AnimatorListener delegate;
    /**
     * The page index that is written into the view once this animation ends.
     */
    public final int			index;

    @Override
    public void onAnimationStart(Animator animation)
    {
        if (delegate != null)
            delegate.onAnimationStart(animation);
    }

    @Override
    public void onAnimationRepeat(Animator animation)
    {
        if (delegate != null)
            delegate.onAnimationRepeat(animation);
    }

    /**
     * Android's Animator.cancel calls onAnimationCancel and then onAnimationEnd, so a cancelled
     * animation still sets currentIndex.
     */
    @Override
    public void onAnimationEnd(Animator animation)
    {
        if (delegate != null)
            delegate.onAnimationEnd(animation);

        // Assigned after the delegate's onEnd, so the delegate runs before currentIndex changes.
        view.currentIndex = index;
    }

    @Override
    public void onAnimationCancel(Animator animation)
    {
        if (delegate != null)
            delegate.onAnimationCancel(animation);
    }

    public ChainedAnimListener(SlideInstructView view, Animator.AnimatorListener delegate, int index)
    {
        this.view		= view;
        this.delegate	= delegate;
        this.index		= index;
    }
}
