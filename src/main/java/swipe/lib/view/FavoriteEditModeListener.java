/*
 * Shows the slide menu's corner remove icon while the curve grid is in edit mode and hides it
 * again when edit mode ends.
 */
package swipe.lib.view;

import com.elvodex.ui.SlideMenuView;

/**
 * In edit mode the corner shows the trash instead of the page icons.
 */
public class FavoriteEditModeListener implements CurveGridView.EditModeListener {
    public final SlideMenuView menu;

    public FavoriteEditModeListener(SlideMenuView menu) {
        this.menu = menu;
    }

    @Override
    public void onEditModeChanged(boolean editing) {
        menu.instructView.setRemoveIconVisible(editing);
    }
}
