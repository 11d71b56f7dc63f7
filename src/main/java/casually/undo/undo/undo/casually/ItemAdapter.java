package casually.undo.undo.undo.casually;

import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.TextView;

import casually.undo.undo.undo.oppressively.AppIconLoader;
import casually.undo.undo.undo.oppressively.SizeUtils;
import casually.undo.undo.undo.the.SelectableTreeAdapter;
import casually.undo.undo.undo.the.TreeAdapter;
import cleaner.junk.model.JunkChild;
import cleaner.junk.model.JunkGroup;

import java.util.List;

import lemon.kettle.tea.cup.R;
import undo.lace.the.mutually.mutually.ResUtils;

/**
 * Two-level junk list: groups are JunkGroup and children are JunkChild. ItemViewHolder holds child
 * rows and ChildViewHolder holds group headers.
 */
public class ItemAdapter extends SelectableTreeAdapter {
    public List<JunkGroup> items;

    public ItemAdapter(int childDepth, List<JunkGroup> items) {
        super(childDepth);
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
    public TreeAdapter.Group getGroup(int index) {
        return items.get(index);
    }

    @Override
    public RecyclerView.ViewHolder onCreateChildViewHolder(ViewGroup parent, int viewType) {
        // Child rows use rubbish_scan_item with ItemViewHolder.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.rubbish_scan_item, parent, false);
        return new ItemViewHolder(view);
    }

    @Override
    public TreeAdapter.GroupViewHolder onCreateGroupViewHolder(ViewGroup parent, int viewType) {
        // Group headers use rubbish_scan_item_child with ChildViewHolder. The casts in the bind
        // methods rely on this pairing.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.rubbish_scan_item_child, parent, false);
        return new ChildViewHolder(view);
    }


    @Override
    public void onBindChildViewHolder(SelectableTreeAdapter.ChildHolder viewHolder,
                             SelectableTreeAdapter.SelectableGroup group, Object child) {
        // Requires children to be JunkChild inside JunkGroup groups.
        ItemViewHolder holder = (ItemViewHolder) viewHolder;
        JunkGroup aCase = (JunkGroup) group;
        JunkChild apkClild = (JunkChild) child;
        super.onBindChildViewHolder(holder, aCase, apkClild);
        // Groups of type 4 and 5 carry their own icons, and type 5 is the APK group. Other groups
        // look the icon up by the child's description.
        if(aCase.type == 4 || aCase.type == 5){
            holder.icon.setImageDrawable(apkClild.icon);
        }else {
            holder.icon.setImageDrawable(AppIconLoader.instance.getAppIcon(apkClild.getDescription()));
        }
        holder.title.setText(apkClild.getName());

        // A size of zero or less leaves the previous text in place.
        if(apkClild.size > 0) {
            holder.checkedText.setText(SizeUtils.formatSize(apkClild.size));
        }
    }

    /**
     * Shared group binding, reached from both base-class overloads below.
     */
    public void onBindGroupViewHolder(ChildViewHolder holder,
                             JunkGroup aCase, boolean isExpand) {
        super.onBindGroupViewHolder(holder, aCase, isExpand);
        holder.title.setText(aCase.label);
        if(aCase.totalSize >0) {
            holder.checkedText.setText(SizeUtils.formatSize(aCase.totalSize));
        }

        // 根据分组名称选择图标
        int resId = R.drawable.clear_icon_junkleaves;
        // Matching uses the localized label text, so a label must equal one of these strings
        // exactly. Unknown labels keep the leaves icon.
        String label = aCase.label;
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
    public void onBindGroupViewHolder(TreeAdapter.GroupViewHolder viewHolder,
                             TreeAdapter.Group group, boolean isExpand) {
        // Forwards to the JunkGroup overload. The cast needs the holder to be a ChildViewHolder.
        onBindGroupViewHolder((ChildViewHolder) viewHolder, (JunkGroup) group, isExpand);
    }

    @Override
    public void onBindGroupViewHolder(SelectableTreeAdapter.GroupHolder viewHolder,
                             SelectableTreeAdapter.SelectableGroup group, boolean isExpand) {
        // Same forwarding for the selectable base type.
        onBindGroupViewHolder((ChildViewHolder) viewHolder, (JunkGroup) group, isExpand);
    }

    /**
     * Holder for child rows.
     */
    public static class ItemViewHolder extends SelectableTreeAdapter.ChildHolder {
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
        public void setSelectState(int selectState) {
            // Any nonzero select state shows as checked.
            checkedText.setChecked(selectState == 0 ? false : true);
        }
    }

    /**
     * Holder for group header rows.
     */
    public static class ChildViewHolder extends SelectableTreeAdapter.GroupHolder {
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
        public void onExpandChanged(RecyclerView.Adapter adapter, boolean b) {
        }

        @Override
        public void setSelectState(int selectState) {
            checkedText.setChecked(selectState == 0 ? false : true);
        }
    }
}
