package cleaner.junk.model;

import android.graphics.drawable.Drawable;

import cleaner.junk.adapter.ExpandableGroup;

import java.util.List;

public class JunkItemList implements ExpandableGroup<JunkItem> {//类别
    public String label;//标题
    public long timestamp;//大小
    public int total;
    public List<JunkItem> items;

    public boolean hasItems() {
        return getSize() > 0;
    }

    /**
     * A null items list counts as empty, so hasItems is false for it.
     */
    public int getSize() {
        return items == null ? 0 : items.size();
    }

    /**
     * 相对应的具体缓存条
     */
    public Object getItem(int index) {
        // An index at or past the end gives null instead of throwing. Items must be non-null here.
        if (items.size() <= index) {
            return null;
        } else {
            return items.get(index);
        }
    }

    public JunkItemList(List<JunkItem> list, String title, long size, Drawable icon) {
        items = list;
        label = title;
        // timestamp holds the size passed in.
        timestamp = size;
    }

}
