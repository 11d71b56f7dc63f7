/*
 * Builds the rows of an app list in which each row shows an icon, a label and an edit icon. The
 * constructor copies the given items, and getView either inflates a new row or reuses a recycled
 * one through the view holder kept in its tag. Each row then gets its selection and edit state,
 * its label, and an icon from the icon loader, keyed by package name and falling back to the
 * system's default app icon.
 */
package exquisite.artfully.just;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import swipe.app.R;
import exquisite.artfully.util.IconLoader;

import java.util.ArrayList;
import java.util.List;

/**
 * The adapter for edit app list.
 */
public class AppAdapter extends BaseAdapter {
    /**
     * The edit mode tag.
     */
    public boolean editMode = false;
    
    /**
     * The items.
     */
    public List items = new ArrayList();
    
    /**
     * The context.
     */
    public Context context;
    
    /**
     * The iconLoader.
     */
    public IconLoader iconLoader;
    
    /**
     * The constructor.
     */
    public AppAdapter(Context context, List appItems) {
        this.context = context;
        iconLoader = new IconLoader(this);
        // A null list leaves the adapter empty; otherwise the entries are copied into the
        // adapter's own list, so later changes to the caller's list are not seen here.
        if (null != appItems) {
            items.addAll(appItems);
        }
    }
    
    @Override
    public int getCount() {
        return items.size();
    }
    
    @Override
    public Object getItem(int position) {
        return items.get(position);
    }
    
    @Override
    public long getItemId(int position) {
        // Every row reports ID 0, so IDs cannot tell rows apart.
        return 0;
    }
    
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        AppViewHolder holder;
        View view;
        // A new row is inflated only when there is nothing to recycle; the holder is stored as the
        // tag so a reused row skips the findViewById lookups.
        if (convertView == null) {
            holder = new AppViewHolder(this);
            view = LayoutInflater.from(context).inflate(R.layout.edit_app_item_layout, null);
            holder.imageIcon = (ImageView) view.findViewById(R.id.edit_app_image_icon);
            holder.appName = (TextView) view.findViewById(R.id.edit_app_app_name);
            holder.editIcon = (ImageView) view.findViewById(R.id.edit_app_edit_icon);
            view.setTag(holder);
        } else {
            view = convertView;
            holder = (AppViewHolder) view.getTag();
        }
        
        AppItem item = (AppItem)items.get(position);
        holder.editIcon.setSelected(item.selected);
        // Example: in edit mode an unselected item's edit icon is disabled and a selected one
        // stays enabled; outside edit mode every edit icon is enabled.
        holder.editIcon.setEnabled(item.selected || !editMode);
        holder.appName.setText(item.label);
        
        Drawable icon = iconLoader.loadIcon(item.packageName,
                                                   holder.imageIcon.hashCode());
        // A null result from the loader shows the platform's default app icon, so a row never
        // keeps the icon of the item it showed before.
        if (icon == null) {
            holder.imageIcon.setImageResource(android.R.drawable.sym_def_app_icon);
        } else {
            holder.imageIcon.setImageDrawable(icon);
        }
        
        return view;
        
    }
}
