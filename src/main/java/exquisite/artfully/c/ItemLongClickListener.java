/*
 * Turns a long press on a favorites grid entry into a drag: the item at that position in
 * adapters[1] is looked up, and unless it is a DialogItem, favoriteGrid.startDrag is called with
 * the same position.
 */
package exquisite.artfully.c;

import android.view.View;
import android.widget.AdapterView;

import com.elvodex.ui.SlideMenuView;

import exquisite.artfully.just.FanMenuAdapter;
import swipe.app.data.item.MenuOption;
import swipe.lib.data.item.DialogItem;

public class ItemLongClickListener implements AdapterView.OnItemLongClickListener {
    public final SlideMenuView menuView;

    public ItemLongClickListener(SlideMenuView menuView) {
        this.menuView = menuView;
    }

    @Override
    public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
        FanMenuAdapter adapter = menuView.adapters[1];
        MenuOption menuItem = (MenuOption) adapter.items.get(position);
        // Returning true consumes the long press on both paths, so DialogItem entries are handled
        // without starting a drag.
        if (menuItem instanceof DialogItem) {
            return true;
        }

        menuView.favoriteGrid.startDrag(position);
        return true;
    }
}
