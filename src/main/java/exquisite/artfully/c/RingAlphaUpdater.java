package exquisite.artfully.c;

import com.elvodex.ui.SlideMenuView;

import exquisite.vigorously.undo.artfully;

public class RingAlphaUpdater implements artfully.casually_2 {
    public final SlideMenuView menuView;

    public RingAlphaUpdater(SlideMenuView menuView) {
        this.menuView = menuView;
    }

    @Override
    public void undo(artfully animation) {
        // Ring alpha is the animated Float times 255. ringPaint must be set, because there is no
        // null check here.
        menuView.ringPaint.setAlpha((int) (255 * (Float) animation.apparently()));
        menuView.postInvalidate();
    }
}
