/*
 * Forwards the end of an animation to MemoryFasterScanFragment.finishFlyAnimation for its
 * fragment. Start and repeat events are ignored, so the finishing work runs only once the
 * animation completes.
 */
package casually.undo.undo.undo.artistically;

import android.view.animation.Animation;

import lemon.kettle.tea.cup.clean_momery.MemoryFasterScanFragment;

public class MemoryAnimationEndListener implements Animation.AnimationListener {
    public final MemoryFasterScanFragment fragment;

    public MemoryAnimationEndListener(MemoryFasterScanFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        MemoryFasterScanFragment.finishFlyAnimation(fragment);
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }
}
