package exquisite.artfully.c;

import android.graphics.Paint;

import exquisite.vigorously.undo.artfully;

public class PaintAlphaUpdater implements artfully.casually_2 {
    public final DragGridView dragView;

    public PaintAlphaUpdater(DragGridView dragView) {
        this.dragView = dragView;
    }

    @Override
    public void undo(artfully animation) {
        final Paint p = dragView.textPaint;
        if (p != null) {
            // The animated Float is scaled by 255 for alpha, so 0.5 gives 127. The redraw happens
            // even without a paint.
            p.setAlpha((int) (255 * (Float) animation.apparently()));
        }
        dragView.postInvalidate();
    }
}
