/*
 * Presents junk as an expandable list: each JunkItemList in items is a group row, and its JunkItem
 * entries are child rows. Group rows inflate battery_group_item into EntryViewHolder, and child
 * rows inflate battery_app_item into HeaderViewHolder. Both group-bind overrides cast their
 * arguments and route into the typed overload, which lets the base class bind first and then sets
 * the text. Child binding also calls the base first, then fills the icon, title and size. Check
 * state reaches the rows through getCheckView and setCheckState.
 */
package casually.undo.undo.undo.the;

import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.TextView;

import java.util.List;

import casually.undo.undo.undo.oppressively.SizeFormatter;
import cleaner.junk.model.JunkItem;
import cleaner.junk.model.JunkItemList;
import lemon.kettle.tea.cup.R;

public class JunkItemAdapter extends ExpandableItemAdapter {
    /**
     * The constructor stores the given list without copying it, so group count and positions
     * follow it directly; changes to it need the matching notify calls.
     */
    public List<JunkItemList> items;

    public JunkItemAdapter(int maxCheckedNum, List<JunkItemList> items) {
        // maxCheckedNum is only handed to the base adapter.
        super(maxCheckedNum);
        this.items = items;
    }

    @Override
    public int getGroupCount() {
        return items.size();
    }

    /**
     * Returns the JunkItemList itself as a GroupItem; the bind methods here cast it back.
     */
    @Override
    public ExpandableAdapter.GroupItem getGroup(int position) {
        return items.get(position);
    }

    @Override
    public ExpandableAdapter.GroupViewHolder onCreateGroupViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row itself.
        View root = LayoutInflater.from(parent.getContext()).inflate(R.layout.battery_group_item, parent, false);
        return new EntryViewHolder(root);
    }

    @Override
    public RecyclerView.ViewHolder onCreateChildViewHolder(ViewGroup parent, int viewType) {
        View root = LayoutInflater.from(parent.getContext()).inflate(R.layout.battery_app_item, parent, false);
        return new HeaderViewHolder(root);
    }

    @Override
    public void onBindGroupViewHolder(ExpandableAdapter.GroupViewHolder expandableItemHolder,
                                      ExpandableAdapter.GroupItem expandableItem, boolean isExpanded) {
        // Holder and item must be the types this adapter creates, or the casts throw
        // ClassCastException.
        onBindGroupViewHolder((EntryViewHolder) expandableItemHolder, (JunkItemList) expandableItem, isExpanded);
    }

    /**
     * Same routing for the ExpandableItemAdapter overload, so both paths bind a group row the same
     * way.
     */
    @Override
    public void onBindGroupViewHolder(ExpandableItemAdapter.ExpandableGroupViewHolder expandableItemHolder,
                                      ExpandableItemAdapter.ExpandableGroup expandableItem, boolean isExpanded) {
        onBindGroupViewHolder((EntryViewHolder) expandableItemHolder, (JunkItemList) expandableItem, isExpanded);
    }

    @Override
    public void onBindChildViewHolder(ExpandableItemAdapter.ChildViewHolder childHolder,
                                      ExpandableItemAdapter.ExpandableGroup expandableGroup,
                                      Object payload) {
        HeaderViewHolder holder = (HeaderViewHolder) childHolder;
        JunkItemList listItem = (JunkItemList) expandableGroup;
        JunkItem item = (JunkItem) payload;

        // Base binding runs before this row's icon, title and size text are set.
        super.onBindChildViewHolder(holder, listItem, item);

        holder.icon.setImageDrawable(item.icon);
        holder.title.setText(item.getTitle());
        // Only a positive size is written. For zero or negative sizes the check box text is
        // cleared.
        if (item.size > 0) {
            holder.checkBox.setText(SizeFormatter.format(item.size));
        } else {
            holder.checkBox.setText("");
        }
    }

    /**
     * Typed group bind shared by both overrides: the group shows its label, the "check all" text
     * on its check box, and no icon.
     */
    public void onBindGroupViewHolder(EntryViewHolder holder, JunkItemList item, boolean isExpanded) {
        super.onBindGroupViewHolder(holder, item, isExpanded);

        holder.title.setText(item.label);
        holder.checkBox.setText(R.string.check_all);
        // The icon is hidden on every bind; onExpandStateChanged changes only its image, not its
        // visibility.
        holder.icon.setVisibility(View.GONE);
    }

    /**
     * Holder for a group row, wrapping its icon, title and check box.
     */
    public static class EntryViewHolder extends ExpandableItemAdapter.ExpandableGroupViewHolder {
        public AppCompatImageView icon;
        public TextView title;
        public CheckedTextView checkBox;

        public EntryViewHolder(View v) {
            super(v);
            icon = (AppCompatImageView) v.findViewById(R.id.item_group_icon);
            title = (TextView) v.findViewById(R.id.item_group_title);
            checkBox = (CheckedTextView) v.findViewById(R.id.item_group_check);
        }

        /**
         * Gives the base adapter this row's check box as its check view.
         */
        @Override
        public View getCheckView() {
            return checkBox;
        }

        /**
         * Any nonzero state, e.g. 1 or 2, shows the box as checked; only 0 clears it.
         */
        @Override
        public void setCheckState(int state) {
            if (state != 0) {
                checkBox.setChecked(true);
            } else {
                checkBox.setChecked(false);
            }
        }

        /**
         * Swaps the icon between the expanded and collapsed images; the adapter argument is not
         * used.
         */
        @Override
        public void onExpandStateChanged(RecyclerView.Adapter adapter, boolean isExpanding) {
            icon.setImageResource(isExpanding ? R.drawable.rubbish_group_expanded : R.drawable.rubbish_group_collapsed);
        }
    }

    /**
     * Holder for a child row; its views come from the item_app ids in battery_app_item.
     */
    public static class HeaderViewHolder extends ExpandableItemAdapter.ChildViewHolder {
        public AppCompatImageView icon;
        public TextView title;
        public CheckedTextView checkBox;

        public HeaderViewHolder(View v) {
            super(v);
            icon = (AppCompatImageView) v.findViewById(R.id.item_app_icon);
            title = (TextView) v.findViewById(R.id.item_app_title);
            checkBox = (CheckedTextView) v.findViewById(R.id.item_app_check);
        }

        @Override
        public View getCheckView() {
            return checkBox;
        }

        /**
         * Same mapping as the group holder: 0 is unchecked and every other state is checked.
         */
        @Override
        public void setCheckState(int state) {
            if (state == 0) {
                checkBox.setChecked(false);
            } else {
                checkBox.setChecked(true);
            }
        }
    }
}
