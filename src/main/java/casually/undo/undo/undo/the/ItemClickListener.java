/*
 * Holds the adapter and group item it was built with; its click body is empty, so a click on the
 * bound view does nothing here.
 */
package casually.undo.undo.undo.the;

import android.view.View;

public class ItemClickListener implements View.OnClickListener {
    public final ExpandableAdapter owner;
    public final ExpandableAdapter.GroupItem item;

    public ItemClickListener(ExpandableAdapter adapter, ExpandableAdapter.GroupItem item) {
        owner = adapter;
        this.item = item;
    }

    @Override
    public void onClick(View v) {
    }
}
