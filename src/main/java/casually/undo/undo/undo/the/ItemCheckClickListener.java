/*
 * Toggles a group row between expanded and collapsed. It updates the holder's look, edits the
 * adapter's set of expanded groups and tells the RecyclerView which child rows appear or vanish.
 */
package casually.undo.undo.undo.the;

import android.view.View;

import cleaner.junk.model.JunkItemList;

public class ItemCheckClickListener implements View.OnClickListener {
    public final ExpandableAdapter adapter;
    public final ExpandableAdapter.GroupItem item;
    public final ExpandableAdapter.GroupViewHolder holder;

    public ItemCheckClickListener(ExpandableAdapter adapter, ExpandableAdapter.GroupItem item,
                                    ExpandableAdapter.GroupViewHolder holder) {
        this.adapter = adapter;
        this.item = item;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        // Membership in expandedGroups is the expanded state, and it is read before any change so
        // the toggle goes the right way.
        boolean isExpanded = adapter.expandedGroups.contains(item);

        // The position is read at click time; the child rows start right after it.
        int position = holder.getAdapterPosition();

        // change view state
        holder.onExpandStateChanged(adapter, !isExpanded);
        if (isExpanded) {
            adapter.expandedGroups.remove(item);
            // For example, a group at position 3 with 4 children removes rows 4 to 7. The item
            // must be a JunkItemList, or this cast throws.
            adapter.notifyItemRangeRemoved(position + 1, ((JunkItemList) item).getChildCount());
        } else {
            adapter.expandedGroups.add(item);
            // This mirrors the removal, so the same group re-inserts rows 4 to 7.
            adapter.notifyItemRangeInserted(position + 1, ((JunkItemList) item).getChildCount());
        }

    }
}
