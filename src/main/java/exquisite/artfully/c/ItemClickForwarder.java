/*
 * Passes grid item clicks on to the DragCurveGridView's own itemClickListener, but only while the
 * view is enabled and such a listener is set; otherwise the click is silently dropped.
 */
package exquisite.artfully.c;

import app.slidemenu.widget.DragCurveGridView;

import android.view.View;
import android.widget.AdapterView;

public class ItemClickForwarder implements AdapterView.OnItemClickListener {
    public final DragCurveGridView dragView;

    public ItemClickForwarder(DragCurveGridView dragView) {
        this.dragView = dragView;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        if (dragView.isEnabled() && dragView.itemClickListener != null) {
            dragView.itemClickListener.onItemClick(parent, view, position, id);
        }
    }
}
