/*
 * Deletes one entry from the favorites adapter (adapters[1]) of a SlideMenuView. The key is
 * dropped from the favorites stored in SwipeSharedPref, then the item leaves the adapter's idMap
 * and items list and the adapter is refreshed. Afterwards the shared addItem may be appended
 * again.
 */
package exquisite.artfully.c;

import com.elvodex.ui.SlideMenuView;

import java.util.List;

import exquisite.artfully.just.FanMenuAdapter;
import exquisite.artfully.util.SwipeSharedPref;
import swipe.app.data.item.MenuOption;
import swipe.lib.data.item.DialogItem;

public class FavoriteItemRemover {
    public final SlideMenuView menuView;

    public FavoriteItemRemover(SlideMenuView menuView) {
        this.menuView = menuView;
    }

    public void remove(int position) {
        String label = ((MenuOption) menuView.adapters[1].items.get(position)).getKey();
        // A key ending in favorite_app_add marks the add entry itself, which is not removed here.
        if (label.endsWith("favorite_app_add")) {
            return;
        }
        SwipeSharedPref info = SwipeSharedPref.getInstance();
        List list = info.getFavoriteItems();
        list.remove(label);
        info.setFavoriteItems(list);
        FanMenuAdapter adapter = menuView.adapters[1];
        // The item is read before items.remove(position) so its idMap entry can be found; after
        // removal the position would point at the next item.
        Object item = adapter.items.get(position);
        adapter.idMap.remove(item);
        adapter.items.remove(position);
        adapter.notifyDataSetChanged();
        List items = menuView.adapters[1].items;
        // Example: after removing, 8 items whose last is a regular option get addItem appended as
        // the 9th; with 9 items, or a DialogItem already last, nothing is added; an empty list
        // always gets it.
        int itemSize = items.size();
        // append the add entry again while there is room and it is not the last item
        if (itemSize < 1 || (itemSize < 9 && !(items.get(itemSize - 1) instanceof DialogItem))) {
            FanMenuAdapter favoriteAdapter = menuView.adapters[1];
            DialogItem addItem = menuView.addItem;
            // The re-added entry takes the current value of nextId, which is then advanced.
            favoriteAdapter.idMap.put(addItem, favoriteAdapter.nextId++);
            favoriteAdapter.items.add(addItem);
            favoriteAdapter.notifyDataSetChanged();
        }
    }
}
