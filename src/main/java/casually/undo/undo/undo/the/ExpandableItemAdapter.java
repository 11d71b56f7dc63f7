/*
 * Adds check state to the expandable list. Checked children are (group, child) identity pairs in
 * checkedEntries, kept in check order. A group's state is computed on demand by counting its
 * checked children, and every change calls notifyDataSetChanged, then onCheckedListener.
 * maxCheckedNum caps the total across all groups.
 */
package casually.undo.undo.undo.the;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import java.util.LinkedHashSet;
import java.util.Set;

/**
 * Expandable list whose children can be checked. A group row's check box checks or unchecks all
 * of its children; its state is 0 (none checked), 1 (some) or 2 (all). At most maxCheckedNum
 * children can be checked at once.
 */
public abstract class ExpandableItemAdapter extends ExpandableAdapter {
    /**
     * Limit on checkedEntries.size(); 0 refuses every check.
     */
    public final int maxCheckedNum;
    /**
     * Entries compare by identity, so a rebuilt child object counts as a new, unchecked entry.
     */
    public Set<ChildEntry> checkedEntries = new LinkedHashSet<>();
    public OnCheckedListener onCheckedListener;

    public ExpandableItemAdapter(int maxCheckedNum) {
        this.maxCheckedNum = maxCheckedNum;
    }

    @Override
    public void onBindChildViewHolder(RecyclerView.ViewHolder holder, GroupItem group, Object child) {
        // Assumes every group is an ExpandableGroup and every child holder a ChildViewHolder.
        onBindChildViewHolder((ChildViewHolder) holder, (ExpandableGroup) group, child);
    }

    /**
     * Overloads rather than overrides the base method, so the base bind reaches it only when a
     * subclass forwards to it.
     */
    public void onBindGroupViewHolder(final ExpandableGroupViewHolder holder, final ExpandableGroup group, boolean isExpanded) {
        holder.setCheckState(getCheckState(group));
        holder.getCheckView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Unchecks only from state 2; from 0 or 1 it checks, up to the cap.
                setGroupChecked(group, getCheckState(group) != 2);
            }
        });
    }

    public void onBindChildViewHolder(ChildViewHolder holder, ExpandableGroup group, Object child) {
        // Child rows show only 0 or 2; state 1 belongs to groups.
        holder.setCheckState(checkedEntries.contains(new ChildEntry(group, child)) ? 2 : 0);
        holder.getCheckView().setOnClickListener(new ClickDispatchListener(this, holder, group, child));
    }

    public int getCheckState(ExpandableGroup group) {
        int checked = 0;
        for (int i = 0; i < group.getChildCount(); i++) {
            if (checkedEntries.contains(new ChildEntry(group, group.getChildAt(i)))) {
                checked++;
            }
        }
        // Example: 2 of 5 children checked gives 1, 5 of 5 gives 2; a group without children gives
        // 0.
        return checked == 0 ? 0 : (checked < group.getChildCount() ? 1 : 2);
    }

    /**
     * Checks (as far as maxCheckedNum allows) or unchecks every child of the group.
     */
    public void setGroupChecked(ExpandableGroup group, boolean checked) {
        for (int i = 0; i < group.getChildCount(); i++) {
            ChildEntry entry = new ChildEntry(group, group.getChildAt(i));
            if (!checked) {
                checkedEntries.remove(entry);
            } else if (checkedEntries.size() < maxCheckedNum) {
                checkedEntries.add(entry);
            }
        }
        notifyDataSetChanged();
        if (onCheckedListener != null) {
            // Passes the requested state even when the cap stopped some children.
            onCheckedListener.onGroupChecked(group, checked);
        }
    }

    /**
     * Toggles one child's check; a check beyond maxCheckedNum is refused.
     */
    public static void performChildClick(ExpandableItemAdapter adapter, ChildViewHolder holder,
                                         ExpandableGroup group, Object child) {
        ChildEntry entry = new ChildEntry(group, child);
        boolean checked = !adapter.checkedEntries.contains(entry);
        if (checked) {
            // At the cap the check is dropped with no state change, refresh or listener call.
            if (adapter.checkedEntries.size() >= adapter.maxCheckedNum) {
                return;
            }
            adapter.checkedEntries.add(entry);
        } else {
            adapter.checkedEntries.remove(entry);
        }
        // Updates the tapped row at once; the refresh below also redraws the group's 0, 1 or 2
        // state.
        holder.setCheckState(checked ? 2 : 0);
        adapter.notifyDataSetChanged();
        if (adapter.onCheckedListener != null) {
            adapter.onCheckedListener.onItemChecked(group, child, checked);
        }
    }

    public interface ExpandableGroup extends GroupItem {
    }

    public abstract static class ExpandableGroupViewHolder extends GroupViewHolder {
        public ExpandableGroupViewHolder(View itemView) {
            super(itemView);
        }

        public abstract View getCheckView();

        public abstract void setCheckState(int state);
    }

    public abstract static class ChildViewHolder extends RecyclerView.ViewHolder {
        public ChildViewHolder(View itemView) {
            super(itemView);
        }

        public abstract View getCheckView();

        public abstract void setCheckState(int state);
    }
}
