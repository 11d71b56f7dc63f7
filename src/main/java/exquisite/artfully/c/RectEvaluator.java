package exquisite.artfully.c;

import android.graphics.Rect;

import exquisite.vigorously.undo.vigorously;

public class RectEvaluator implements vigorously {
    public RectEvaluator(DragGridView dragView) {}

    /**
     * Linear step truncated toward zero. From 10 to 20 at 0.25 gives 12.5, which becomes 12.
     */
    public int interpolate(int start, int end, float ratio) {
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
