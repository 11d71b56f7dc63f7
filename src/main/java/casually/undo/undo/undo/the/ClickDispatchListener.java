/*
 * Forwards a click on a child row to the adapter's static child-click handler, passing the
 * adapter, holder, group and item captured when the listener was built.
 */
package casually.undo.undo.undo.the;

import android.view.View;

public class ClickDispatchListener implements View.OnClickListener {

    public final ExpandableItemAdapter adapter;
    public final ExpandableItemAdapter.ChildViewHolder viewHolder;
    public final ExpandableItemAdapter.ExpandableGroup group;
    public final Object item;

    public ClickDispatchListener(ExpandableItemAdapter adapter, ExpandableItemAdapter.ChildViewHolder viewHolder,
                                 ExpandableItemAdapter.ExpandableGroup group, Object item) {
        this.adapter = adapter;
        this.viewHolder = viewHolder;
        this.group = group;
        this.item = item;
    }

    @Override
    public void onClick(View v) {
        // Because the fields are final, the handler always receives the group and item this
        // listener was built with; a holder rebound to another item needs a new listener.
        ExpandableItemAdapter.performChildClick(adapter, viewHolder, group, item);
    }
}
