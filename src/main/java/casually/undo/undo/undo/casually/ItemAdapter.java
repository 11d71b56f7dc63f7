/*
 * Adapts a list of junk groups to the expandable base adapter and passes it the limit on checked
 * items. Group count and group lookup read items directly, and the two create methods inflate one
 * layout per row kind. Binding a child row sets its icon, title and size text after the base class
 * binds. Binding a header does the same with the group's label, its total size and an icon chosen
 * by label. Both base header-binding signatures funnel into the JunkItemList overload.
 */
package casually.undo.undo.undo.casually;

import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.TextView;

import casually.undo.undo.undo.oppressively.AppIconLoader;
import casually.undo.undo.undo.oppressively.SizeFormatter;
import casually.undo.undo.undo.the.ExpandableItemAdapter;
import casually.undo.undo.undo.the.ExpandableAdapter;
import cleaner.junk.model.JunkItem;
import cleaner.junk.model.JunkItemList;

import java.util.List;

import lemon.kettle.tea.cup.R;
import undo.lace.the.mutually.mutually.ResUtils;

/**
 * Two-level junk list: groups are JunkItemList and children are JunkItem. ItemViewHolder holds child
 * rows and ChildViewHolder holds group headers.
 */
public class ItemAdapter extends ExpandableItemAdapter {
    /**
     * The caller's list is kept as a reference, so changes to it alter what getGroupCount and
     * getGroup return.
     */
    public List<JunkItemList> items;

    public ItemAdapter(int maxCheckedNum, List<JunkItemList> items) {
        super(maxCheckedNum);
        this.items = items;
    }

    @Override
    public long getItemId(int position) {
        return super.getItemId(position);
    }

    @Override
    public int getGroupCount() {
        return items.size();
    }

    @Override
    public ExpandableAdapter.GroupItem getGroup(int index) {
        return items.get(index);
    }

    @Override
    public RecyclerView.ViewHolder onCreateChildViewHolder(ViewGroup parent, int viewType) {
        // Child rows use the rubbish_scan_item layout, inflated against parent without attaching
        // so that RecyclerView can add it itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.rubbish_scan_item, parent, false);
        return new ItemViewHolder(view);
    }

    @Override
    public ExpandableAdapter.GroupViewHolder onCreateGroupViewHolder(ViewGroup parent, int viewType) {
        // Headers inflate the layout whose ids are childIcon, childTitle and childChecked.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.rubbish_scan_item_child, parent, false);
        return new ChildViewHolder(view);
    }


    @Override
    public void onBindChildViewHolder(ExpandableItemAdapter.ChildViewHolder viewHolder,
                             ExpandableItemAdapter.ExpandableGroup group, Object child) {
        // Requires children to be JunkItem inside JunkItemList groups.
        ItemViewHolder holder = (ItemViewHolder) viewHolder;
        JunkItemList junkGroup = (JunkItemList) group;
        JunkItem junkItem = (JunkItem) child;
        // The base class binds first. The icon, title and size text are then set here from the
        // junk item.
        super.onBindChildViewHolder(holder, junkGroup, junkItem);
        // Groups of type 4 or 5 carry their own drawable in each item, such as the apk icons that
        // JunkFileScanTask builds for type 5. Every other type looks up an app icon keyed by the
        // item's description.
        if(junkGroup.type == 4 || junkGroup.type == 5){
            holder.icon.setImageDrawable(junkItem.icon);
        }else {
            holder.icon.setImageDrawable(AppIconLoader.instance.getAppIcon(junkItem.getDescription()));
        }
        holder.title.setText(junkItem.getTitle());

        // A size of zero or less shows no size.
        if(junkItem.size > 0) {
            holder.checkedText.setText(SizeFormatter.format(junkItem.size));
        } else {
            holder.checkedText.setText("");
        }
    }

    public void onBindGroupViewHolder(ChildViewHolder holder,
                             JunkItemList junkGroup, boolean isExpand) {
        super.onBindGroupViewHolder(holder, junkGroup, isExpand);
        holder.title.setText(junkGroup.label);
        // The same rule applies to the header: a total of zero or less leaves the size text empty.
        if(junkGroup.totalSize >0) {
            holder.checkedText.setText(SizeFormatter.format(junkGroup.totalSize));
        } else {
            holder.checkedText.setText("");
        }

        // 根据分组名称选择图标
        int resId = R.drawable.clear_icon_junkleaves;
        String label = junkGroup.label;
        if (ResUtils.getString(R.string.rubbish_residual_files).equals(label)) {
            resId = R.drawable.clear_icon_junkleaves;
        } else if (ResUtils.getString(R.string.rubbish_sys_junk).equals(label)) {
            resId = R.drawable.clear_icon_junksys;
        } else if (ResUtils.getString(R.string.memory_tag).equals(label)) {
            resId = R.drawable.clear_icon_junkcache;
        } else if (ResUtils.getString(R.string.rubbish_apk_junk).equals(label)) {
            resId = R.drawable.clear_icon_junkapk;
        } else if (ResUtils.getString(R.string.rubbish_ad_junk).equals(label)) {
            resId = R.drawable.clear_icon_junkad;
        }
        holder.icon.setImageResource(resId);
    }

    @Override
    public void onBindGroupViewHolder(ExpandableAdapter.GroupViewHolder viewHolder,
                             ExpandableAdapter.GroupItem group, boolean isExpand) {
        // Forwards to the JunkItemList overload. The cast needs the holder to be a ChildViewHolder.
        onBindGroupViewHolder((ChildViewHolder) viewHolder, (JunkItemList) group, isExpand);
    }

    @Override
    public void onBindGroupViewHolder(ExpandableItemAdapter.ExpandableGroupViewHolder viewHolder,
                             ExpandableItemAdapter.ExpandableGroup group, boolean isExpand) {
        // This forwards the ExpandableItemAdapter signature in the same way, with the same casts.
        onBindGroupViewHolder((ChildViewHolder) viewHolder, (JunkItemList) group, isExpand);
    }

    /**
     * Holder for child rows. Its CheckedTextView shows both the size text and the check mark, and
     * it is the view that getCheckView returns.
     */
    public static class ItemViewHolder extends ExpandableItemAdapter.ChildViewHolder {
        public AppCompatImageView icon;
        public TextView title;
        public CheckedTextView checkedText;

        public ItemViewHolder(View itemView) {
            super(itemView);
            icon = (AppCompatImageView) itemView.findViewById(R.id.itemIcon);
            title = (TextView) itemView.findViewById(R.id.itemTitle);
            checkedText = (CheckedTextView) itemView.findViewById(R.id.itemChecked);
        }

        @Override
        public View getCheckView() {
            return checkedText;
        }

        @Override
        public void setCheckState(int selectState) {
            // Any nonzero state shows as checked: 1 or 2 both check the box, and only 0 clears it.
            checkedText.setChecked(selectState != 0);
        }
    }

    /**
     * Holder for group headers, with the same check mapping as child rows. onExpandStateChanged
     * does nothing, so expanding or collapsing makes no change to the header view here.
     */
    public static class ChildViewHolder extends ExpandableItemAdapter.ExpandableGroupViewHolder {
        public AppCompatImageView icon;
        public TextView title;
        public CheckedTextView checkedText;

        public ChildViewHolder(View itemView) {
            super(itemView);
            icon = (AppCompatImageView) itemView.findViewById(R.id.childIcon);
            title = (TextView) itemView.findViewById(R.id.childTitle);
            checkedText = (CheckedTextView) itemView.findViewById(R.id.childChecked);
        }

        @Override
        public View getCheckView() {
            return checkedText;
        }

        @Override
        public void onExpandStateChanged(RecyclerView.Adapter adapter, boolean isExpanding) {
        }

        @Override
        public void setCheckState(int selectState) {
            checkedText.setChecked(selectState != 0);
        }
    }
}
