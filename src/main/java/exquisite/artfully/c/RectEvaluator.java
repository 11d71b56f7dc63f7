/*
 * Interpolates a Rect animation by moving each of the four edges linearly and returning a new Rect
 * per frame.
 */
package exquisite.artfully.c;

import android.graphics.Rect;

import android.animation.TypeEvaluator;

import app.slidemenu.widget.DragCurveGridView;

public class RectEvaluator implements TypeEvaluator {
    /**
     * The grid view argument is not kept.
     */
    public RectEvaluator(DragCurveGridView dragView) {}

    public int interpolate(int start, int end, float ratio) {
        // Example: start 10, end 110, ratio 0.25 gives 35; the cast truncates toward zero, so 0 to
        // -3 at 0.5 gives -1.
        return (int) (start + (end - start) * ratio);
    }

    @Override
    public Object evaluate(float fraction, Object startValue, Object endValue) {
        Rect start = (Rect) startValue, end = (Rect) endValue;
        return new Rect(interpolate(start.left, end.left, fraction),
                interpolate(start.top, end.top, fraction),
                interpolate(start.right, end.right, fraction),
                interpolate(start.bottom, end.bottom, fraction));
    }
}
