package exquisite.artfully.c;

import com.elvodex.ui.SlideMenuView;

import java.util.List;

import exquisite.artfully.just.MenuAdapter;
import exquisite.artfully.ten.undo.AddFavoriteItem;
import exquisite.artfully.ten.undo.MenuItem;
import exquisite.artfully.util.SwipeSettings;

public class FavoriteItemRemover {
    public final SlideMenuView menuView;

    public FavoriteItemRemover(SlideMenuView menuView) {
        this.menuView = menuView;
    }

    /**
     * Removes the favorite at position from the saved list and from adapter 1. The add entry is
     * never removed.
     */
    public void remove(int position) {
        String label = (String) ((MenuItem) menuView.adapters[1].items.get(position)).getKey();
        if (label.endsWith("favorite_app_add")) {
            return;
        }
        SwipeSettings info = SwipeSettings.getInstance();
        List list = info.getItems();
        list.remove(label);
        info.setItems(list);
        MenuAdapter adapter = menuView.adapters[1];
        Object item = adapter.items.get(position);
        adapter.idMap.remove(item);
        adapter.items.remove(position);
        adapter.notifyDataSetChanged();
        List items = menuView.adapters[1].items;
        int itemSize = items.size();
        // append the add entry again while there is room and it is not the last item
        if (itemSize < 1 || (itemSize < 9 && !(items.get(itemSize - 1) instanceof AddFavoriteItem))) {
            MenuAdapter whatNewAdapter = menuView.adapters[1];
            AddFavoriteItem whatNewItem = menuView.addFavoriteItem;
            // The re-added entry gets a fresh id from nextId, which then advances.
            whatNewAdapter.idMap.put(whatNewItem, whatNewAdapter.nextId++);
            whatNewAdapter.items.add(whatNewItem);
            whatNewAdapter.notifyDataSetChanged();
        }
    }
}
