/*
 * Adapts DragCurveGridView to the names the menu view calls, forwarding each to the base class's
 * own method. It reports entering and leaving drag mode through an optional EditModeListener. To
 * do so it compares the base class's inDragMode flag before and after startDrag and endDrag, so
 * the listener hears only real transitions. exitEditMode goes through the overridden endDrag and
 * so notifies too.
 */
package swipe.lib.view;

import android.content.Context;
import android.util.AttributeSet;

import app.slidemenu.widget.DragCallback;
import app.slidemenu.widget.DragCurveGridView;

/**
 * A page of the fan menu: the curve grid with the calls the menu view makes on it.
 */
public class CurveGridView extends DragCurveGridView {

    /** Told when the grid enters or leaves edit (drag) mode. */
    public interface EditModeListener {
        void onEditModeChanged(boolean editing);
    }

    /**
     * Null until set, and both notifying overrides check for null.
     */
    public EditModeListener editModeListener;

    public CurveGridView(Context context) {
        super(context);
    }

    public CurveGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void onItemsChanged() {
    }

    public void exitEditMode() {
        endDrag();
    }

    public boolean isItemDragging() {
        return isDragActive();
    }

    public void reset() {
        resetAll();
    }

    public void onShow() {
        animateShow();
    }

    public void onHide() {
        animateHide();
    }

    public void setReorderListener(DragCallback listener) {
        setDragCallback(listener);
    }

    public void setEditModeListener(EditModeListener listener) {
        editModeListener = listener;
    }

    public void drawCurve() {
    }

    @Override
    public void startDrag(int position) {
        boolean wasInDragMode = inDragMode;
        super.startDrag(position);
        // Fires only when this call moved the grid from not dragging to dragging, so a startDrag
        // while already dragging stays silent.
        if (!wasInDragMode && inDragMode && editModeListener != null) {
            editModeListener.onEditModeChanged(true);
        }
    }

    @Override
    public void endDrag() {
        boolean wasInDragMode = inDragMode;
        super.endDrag();
        // Fires only on a real exit, so an endDrag outside drag mode, as exitEditMode can make,
        // stays silent.
        if (wasInDragMode && !inDragMode && editModeListener != null) {
            editModeListener.onEditModeChanged(false);
        }
    }
}
