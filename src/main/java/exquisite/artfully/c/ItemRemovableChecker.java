/*
 * Answers the drag grid's question of whether a position may be dragged: a position is blocked
 * unless it lies inside adapters[1]'s items and that MenuOption reports isRemovable.
 */
package exquisite.artfully.c;

import com.elvodex.ui.SlideMenuView;

import java.util.List;

import exquisite.artfully.just.FanMenuAdapter;
import app.slidemenu.widget.DragGuard;
import swipe.app.data.item.MenuOption;

public class ItemRemovableChecker implements DragGuard {
    public final SlideMenuView menuView;

    public ItemRemovableChecker(SlideMenuView menuView) {
        this.menuView = menuView;
    }

    public boolean isRemovable(int position) {
        FanMenuAdapter adapter = menuView.adapters[1];
        List items;
        // The range test runs first, so -1 or a position equal to the size (say 5 with five items)
        // yields false without calling get.
        return position >= 0 && position < (items = adapter.items)
                .size() && ((MenuOption) items.get(position)).isRemovable();
    }

    @Override
    public boolean isBlocked(int position) {
        return !isRemovable(position);
    }
}
