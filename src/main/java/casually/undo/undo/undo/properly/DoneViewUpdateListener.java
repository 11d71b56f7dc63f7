/*
 * Copies each animated value into the DoneView's progress field and asks for a redraw, so the
 * view's drawing follows the animator frame by frame.
 */
package casually.undo.undo.undo.properly;

import android.animation.ValueAnimator;

import lemon.kettle.tea.cup.view.DoneView;

public class DoneViewUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final DoneView view;

    public DoneViewUpdateListener(DoneView view) {
        this.view = view;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        // The animator must produce Float values, or this cast throws.
        view.progress = (Float) animation.getAnimatedValue();
        view.invalidate();
    }
}
