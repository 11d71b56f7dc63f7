package exquisite.artfully.c;

import com.elvodex.ui.SlideMenuView;

import java.util.List;

import exquisite.artfully.just.MenuAdapter;
import exquisite.artfully.ten.undo.MenuItem;

public class ItemRemovableChecker {
    public final SlideMenuView menuView;

    public ItemRemovableChecker(SlideMenuView menuView) {
        this.menuView = menuView;
    }

    /**
     * Returns false for an out-of-range position instead of throwing. Otherwise the item decides.
     */
    public boolean isRemovable(int position) {
        MenuAdapter adapter = menuView.adapters[1];
        List items;
        return position >= 0 && position < (items = adapter.items)
                .size() && ((MenuItem) items.get(position)).isRemovable();
    }
}
