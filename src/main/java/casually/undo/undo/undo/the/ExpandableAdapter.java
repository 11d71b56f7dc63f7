/*
 * Flattens groups into adapter positions by walking them in order and adding each expanded group's
 * child count. getItemCount, getItemViewType and onBindViewHolder all depend on that walk, so they
 * must see the same groups and expansion set. Expansion is a set of group objects, keyed by
 * GroupItem's equals and hashCode. Subclasses supply groups and holders; this class picks the
 * holder kind and wires click listeners on each group bind.
 */
package casually.undo.undo.undo.the;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import java.util.HashSet;
import java.util.Set;

/**
 * Two-level list over a RecyclerView: each group is one row, followed by its children's rows while
 * the group is expanded. Group rows toggle their expansion on click (ItemCheckClickListener);
 * groups that cannot expand get ItemClickListener instead.
 */
public abstract class ExpandableAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * The only two view types; the subclass creators receive the value back.
     */
    public static final int TYPE_GROUP = 0;
    public static final int TYPE_CHILD = 1;

    /**
     * A change here shifts row positions, so the RecyclerView must be notified afterwards.
     */
    public Set<GroupItem> expandedGroups = new HashSet<>();
    public GroupListener groupListener;

    public abstract int getGroupCount();

    public abstract GroupItem getGroup(int position);

    public abstract GroupViewHolder onCreateGroupViewHolder(ViewGroup parent, int viewType);

    public abstract RecyclerView.ViewHolder onCreateChildViewHolder(ViewGroup parent, int viewType);

    public abstract void onBindGroupViewHolder(GroupViewHolder holder, GroupItem group, boolean isExpanded);

    public abstract void onBindChildViewHolder(RecyclerView.ViewHolder holder, GroupItem group, Object child);

    @Override
    public int getItemCount() {
        // Recounts on every call. Example: groups of 3 and 2 children, only the first expanded,
        // give 1 + 3 + 1 = 5 rows.
        int count = 0;
        for (int i = 0; i < getGroupCount(); i++) {
            GroupItem group = getGroup(i);
            count += 1 + (expandedGroups.contains(group) ? group.getChildCount() : 0);
        }
        return count;
    }

    /**
     * {group index, child index} of a row; the child index is -1 for the group row itself.
     */
    public int[] locate(int position) {
        // row is the flat position of the group being visited. With the groups above, position 2
        // passes group 0's row at 0, falls among its children at rows 1 to 3 and gives {0, 1};
        // position 4 gives {1, -1}.
        int row = 0;
        for (int i = 0; i < getGroupCount(); i++) {
            GroupItem group = getGroup(i);
            if (row == position) {
                return new int[]{i, -1};
            }
            row++;
            if (expandedGroups.contains(group)) {
                int childCount = group.getChildCount();
                if (position < row + childCount) {
                    return new int[]{i, position - row};
                }
                row += childCount;
            }
        }
        // Positions at or beyond getItemCount end here.
        throw new IndexOutOfBoundsException("position " + position);
    }

    @Override
    public int getItemViewType(int position) {
        return locate(position)[1] < 0 ? TYPE_GROUP : TYPE_CHILD;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return viewType == TYPE_GROUP ? onCreateGroupViewHolder(parent, viewType) : onCreateChildViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        int[] place = locate(position);
        GroupItem group = getGroup(place[0]);
        if (place[1] >= 0) {
            onBindChildViewHolder(holder, group, group.getChildAt(place[1]));
            return;
        }
        // The cast holds because TYPE_GROUP rows are built by onCreateGroupViewHolder.
        GroupViewHolder groupHolder = (GroupViewHolder) holder;
        boolean expanded = expandedGroups.contains(group);
        onBindGroupViewHolder(groupHolder, group, expanded);
        // Listeners are replaced on every bind, so a recycled holder never keeps a previous
        // group's listener.
        if (group.isExpandable()) {
            holder.itemView.setOnClickListener(new ItemCheckClickListener(this, group, groupHolder));
        } else {
            holder.itemView.setOnClickListener(new ItemClickListener(this, group));
        }
        // Long click is wired for every group row, expandable or not.
        holder.itemView.setOnLongClickListener(new ItemLongClickListener(this, group));
    }

    public interface GroupItem {
        int getChildCount();

        Object getChildAt(int index);

        boolean isExpandable();
    }

    public abstract static class GroupViewHolder extends RecyclerView.ViewHolder {
        public GroupViewHolder(View itemView) {
            super(itemView);
        }

        public abstract void onExpandStateChanged(RecyclerView.Adapter adapter, boolean isExpanding);
    }

    /**
     * Receives group row clicks.
     */
    public interface GroupListener {
    }

    /**
     * Told after a child's or a whole group's check state has changed.
     */
    public interface OnCheckedListener<G, C> {
        boolean onItemChecked(GroupItem group, Object child, boolean checked);

        boolean onGroupChecked(GroupItem group, boolean checked);
    }

    /**
     * A child together with its group; two entries are equal when both are the same objects.
     */
    public static class ChildEntry {
        public final Object group;
        public final Object child;

        public ChildEntry(Object group, Object child) {
            this.group = group;
            this.child = child;
        }

        /**
         * Identity comparison: two distinct but equal child objects are different entries.
         */
        @Override
        public boolean equals(Object o) {
            return o instanceof ChildEntry && ((ChildEntry) o).group == group && ((ChildEntry) o).child == child;
        }

        @Override
        public int hashCode() {
            // Identity hashes match the identity equals; a null part hashes as 0. Example: hashes
            // 7 and 3 give 7 * 31 + 3 = 220.
            return System.identityHashCode(group) * 31 + System.identityHashCode(child);
        }
    }
}
