/*
 * Keeps a DragCurveGridView's locked flag true for the lifetime of an animation and calls the
 * static updateEnabled after each change to it; on start the current time also goes into
 * lastMoveTime.
 */
package exquisite.artfully.c;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import app.slidemenu.widget.DragCurveGridView;

public class DragAnimatorListener extends AnimatorListenerAdapter {
    public final DragCurveGridView dragView;

    public DragAnimatorListener(DragCurveGridView dragView) {
        this.dragView = dragView;
    }

    /**
     * The flag and the time stamp are set before updateEnabled runs.
     */
    @Override
    public void onAnimationStart(Animator animation) {
        dragView.locked = true;
        dragView.lastMoveTime = System.currentTimeMillis();
        DragCurveGridView.updateEnabled(dragView);
    }

    /**
     * Android calls onAnimationEnd after onAnimationCancel as well, so a cancelled animation also
     * unlocks the view.
     */
    @Override
    public void onAnimationEnd(Animator animation) {
        dragView.locked = false;
        DragCurveGridView.updateEnabled(dragView);
    }
}
