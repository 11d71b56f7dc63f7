/*
 * Copies each frame's Float value into the menu's scale, fades the ring paint with it and asks for
 * a redraw.
 */
package exquisite.artfully.c;

import com.elvodex.ui.SlideMenuView;

import android.animation.ValueAnimator;

public class ScaleAnimListener implements ValueAnimator.AnimatorUpdateListener
{
    public final SlideMenuView		menu;

    @Override
    public void onAnimationUpdate(ValueAnimator animation)
    {
        menu.scale = (Float)animation.getAnimatedValue();
        // Alpha is 255 times scale cubed: scale 0.5 gives 255 × 0.125 = 31.875, cut to 31; at 1 or
        // above the alpha is left unchanged.
        if (menu.scale < 1)
            menu.ringPaint.setAlpha((int) (255 * Math.pow(menu.scale, 3)));
        menu.postInvalidate();
    }

    public ScaleAnimListener(SlideMenuView menu)
    {
        this.menu		= menu;
    }
}
