package exquisite.artfully.c;

import android.view.View;
import android.widget.AdapterView;

import com.elvodex.ui.SlideMenuView;

import exquisite.artfully.just.MenuAdapter;
import exquisite.artfully.ten.undo.AddFavoriteItem;
import exquisite.artfully.ten.undo.MenuItem;

public class ItemLongClickListener implements AdapterView.OnItemLongClickListener {
    public final SlideMenuView menuView;

    public ItemLongClickListener(SlideMenuView menuView) {
        this.menuView = menuView;
    }

    @Override
    public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
        MenuAdapter adapter = menuView.adapters[1];
        MenuItem menuItem = (MenuItem) adapter.items.get(position);
        if (menuItem instanceof AddFavoriteItem) {
            return true;
        }

        menuView.dragHelper.startDrag(position);
        return true;
    }
}
