package exquisite.artfully.adapter;

import android.content.Context;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * The list adapter with stable IDs.
 */
abstract public class IdListAdapter extends BaseAdapter implements ItemSource {
    
    /**
     * The item ID.
     */
    public int nextId = 0;
    
    /**
     * The map from an item to its ID.
     */
    public HashMap idMap = new HashMap();
    
    /**
     * The array of items.
     */
    public ArrayList items = new ArrayList();
    
    /**
     * The constructor.
     */
    public IdListAdapter(Context context) {
        
    }
    
    @Override
    public final boolean hasStableIds() {
        return true;
    }
    
    @Override
    public final long getItemId(int position) {
        long id;
        
        // The bound is the list size. Items that are equal share one map entry, and so one ID.
        // For [a, b, a] the map is {a:2, b:1}: positions 0 and 2 both return 2.
        if (position < 0 || position >= items.size()) {
            id = -1;
        } else {
            Object obj = getItem(position);
            // IDs are looked up by item, so an ID follows its item when positions change, as
            // stable IDs require.
            id = ((Integer) idMap.get(obj)).intValue();
        }
        
        return id;
    }
    
    @Override
    public int getCount() {
        return items.size();
    }
    
    @Override
    public Object getItem(int position) {
        return items.get(position);
    }
    
    /**
     * Put a object into the map.
     * 
     * @param obj
     *            the object
     */
    public void putId(Object obj) {
        idMap.put(obj, Integer.valueOf(nextId));
        // nextId is never reset, so IDs from an earlier setItems call are never handed out again.
        nextId++;
    }
    
    /**
     * Set items from a list.
     * 
     * @param items
     *            the items
     */
    public void setItems(List items) {
        idMap.clear();
        this.items.clear();
        // Observers are told once about the empty list before the new items arrive.
        notifyDataSetChanged();
        
        for (Object item : items) {
            putId(item);
        }
        
        // Items are added only after they all have IDs, so getItemId never meets an item that is
        // missing from the map.
        this.items.addAll(items);
        notifyDataSetChanged();
    }
    
    /**
     * Whether an item can be deleted.
     * 
     * <p>
     * The default implementation indicates that all items can be deleted.
     * </p>
     * 
     * @param position
     *            the position of the item
     * @return whether the item can be deleted
     */
    public boolean canDelete(int position) {
        return true;
    }

    /**
     * Called for each item the drag grid is about to move; items keep no per-move state here.
     */
    public void resetItem(int position) {
    }
}
