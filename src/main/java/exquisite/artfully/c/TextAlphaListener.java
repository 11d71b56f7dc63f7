package exquisite.artfully.c;

import app.animation.core.ValueAnimation;

public class TextAlphaListener implements ValueAnimation.UpdateListener
{
    public final RingView		view;

    @Override
    public void onUpdate(ValueAnimation animation)
    {
        view.scale = (Float)animation.getValue();
        // Below 1, text alpha follows the cube of scale. For example, 0.8 gives 130. A null
        // textPaint is skipped.
        if (view.scale < 1 && view.textPaint != null)
            view.textPaint.setAlpha((int) (255 * Math.pow(view.scale, 3)));
        view.postInvalidate();
    }

    public TextAlphaListener(RingView view)
    {
        this.view		= view;
    }
}
