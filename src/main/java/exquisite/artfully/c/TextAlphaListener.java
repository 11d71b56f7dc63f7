/*
 * Works like ScaleAnimListener but for the grid: each Float frame value becomes the grid's scale,
 * the text paint fades with it and a redraw is requested.
 */
package exquisite.artfully.c;

import android.animation.ValueAnimator;

import app.slidemenu.widget.DragCurveGridView;

public class TextAlphaListener implements ValueAnimator.AnimatorUpdateListener
{
    public final DragCurveGridView		view;

    @Override
    public void onAnimationUpdate(ValueAnimator animation)
    {
        view.scale = (Float)animation.getAnimatedValue();
        // Scale 0.8 gives alpha 255 × 0.512 = 130.56, cut to 130; a null textPaint is skipped.
        if (view.scale < 1 && view.textPaint != null)
            view.textPaint.setAlpha((int) (255 * Math.pow(view.scale, 3)));
        view.postInvalidate();
    }

    public TextAlphaListener(DragCurveGridView view)
    {
        this.view		= view;
    }
}
