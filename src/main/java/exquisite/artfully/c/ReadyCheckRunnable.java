/*
 * While the grid is still in drag mode, ends the drag if the adapter holds one item, and otherwise
 * stops parents from intercepting the touch stream.
 */
package exquisite.artfully.c;

import app.slidemenu.widget.DragCurveGridView;

public class ReadyCheckRunnable implements Runnable {
    public final DragCurveGridView dragView;

    public ReadyCheckRunnable(DragCurveGridView dragView) {
        this.dragView = dragView;
    }

    @Override
    public void run() {
        if (dragView.inDragMode) {
            if (dragView.itemAdapter.getCount() == 1) {
                dragView.endDrag();
            } else {
                dragView.requestDisallowInterceptTouchEvent(true);
            }
        }
    }
}
