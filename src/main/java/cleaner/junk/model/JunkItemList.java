/*
 * Groups junk entries under one labelled category for an expandable list, reporting the entries as
 * its children and counting a null list as empty, so a group without entries cannot expand.
 */
package cleaner.junk.model;

import android.graphics.drawable.Drawable;

import casually.undo.undo.undo.the.ExpandableItemAdapter;

import java.util.List;

public class JunkItemList implements ExpandableItemAdapter.ExpandableGroup {//类别
    public String label;//标题
    public long totalSize;//大小
    public int type;
    public int total;
    public List<JunkItem> items;

    public boolean hasItems() {
        return getChildCount() > 0;
    }

    public int getChildCount() {
        return items == null ? 0 : items.size();
    }

    /**
     * 相对应的具体缓存条
     */
    public Object getChildAt(int index) {
        // An index at or past the end yields null instead of an exception, e.g. with 3 items index
        // 3 returns null.
        if (items.size() <= index) {
            return null;
        } else {
            return items.get(index);
        }
    }

    public boolean isExpandable() {
        return hasItems();
    }

    public JunkItemList(List<JunkItem> list, String title, long size, Drawable icon) {
        items = list;
        label = title;
        totalSize = size;
    }

}
