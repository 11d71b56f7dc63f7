/*
 * Fades the DragCurveGridView's text paint with an animator whose values are Float fractions: 0.5
 * gives alpha 127, 1.0 gives 255. A redraw is requested on each frame even when textPaint is null.
 */
package exquisite.artfully.c;

import android.graphics.Paint;

import android.animation.ValueAnimator;
import app.slidemenu.widget.DragCurveGridView;

public class PaintAlphaUpdater implements ValueAnimator.AnimatorUpdateListener {
    public final DragCurveGridView dragView;

    public PaintAlphaUpdater(DragCurveGridView dragView) {
        this.dragView = dragView;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        final Paint p = dragView.textPaint;
        if (p != null) {
            p.setAlpha((int) (255 * (Float) animation.getAnimatedValue()));
        }
        dragView.postInvalidate();
    }
}
