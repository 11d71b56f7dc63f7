package exquisite.artfully.c;

import android.view.View;
import android.widget.AdapterView;

import com.elvodex.ui.SlideMenuView;

import app.core.menu.item.AlwaysClickableItem;
import swipe.app.data.item.MenuOption;

public class ItemClickListener implements AdapterView.OnItemClickListener
{
    public final SlideMenuView	menu;

    public int pageIndex;

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id)
    {
        MenuOption item = (MenuOption) menu.adapters[pageIndex].items.get(position);

        // Clicks go through only while the grid is not in drag mode. AlwaysClickableItem items get
        // every click.
        if (!menu.currentView.isInDragMode() || item instanceof AlwaysClickableItem)
            item.onClick(view);
    }

    public ItemClickListener(SlideMenuView menu, int pageIndex)
    {
        this.menu		= menu;
        this.pageIndex	= pageIndex;
    }
}
