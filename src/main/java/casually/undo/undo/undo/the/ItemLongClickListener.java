/*
 * Long-click listener for a group item; it keeps its adapter and item but does nothing with them.
 */
package casually.undo.undo.undo.the;

import android.view.View;

public class ItemLongClickListener implements View.OnLongClickListener {
    public final ExpandableAdapter adapter;
    public final ExpandableAdapter.GroupItem item;

    public ItemLongClickListener(ExpandableAdapter adapter, ExpandableAdapter.GroupItem item) {
        this.adapter = adapter;
        this.item = item;
    }

    @Override
    public boolean onLongClick(View v) {
        // Returning false leaves the long press unconsumed, so Android treats it as not handled by
        // this listener.
        return false;
    }
}
