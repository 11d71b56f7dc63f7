package exquisite.artfully.c;

import com.elvodex.ui.SlideMenuView;

import app.animation.core.ValueAnimation;

public class ScaleAnimListener implements ValueAnimation.UpdateListener
{
    public final SlideMenuView		menu;

    @Override
    public void onUpdate(ValueAnimation animation)
    {
        menu.scale = (Float)animation.getValue();
        // Below full scale, the ring alpha falls with the cube of scale. For example, 0.5 gives
        // 255 × 0.125 = 31.
        if (menu.scale < 1)
            menu.ringPaint.setAlpha((int) (255 * Math.pow(menu.scale, 3)));
        menu.postInvalidate();
    }

    public ScaleAnimListener(SlideMenuView menu)
    {
        this.menu		= menu;
    }
}
