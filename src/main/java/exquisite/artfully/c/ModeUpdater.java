package exquisite.artfully.c;

import com.elvodex.ui.SlideMenuView;

import app.slidemenu.widget.DragCallback;
import exquisite.artfully.DrawableIds;

public class ModeUpdater implements DragCallback {
    public final SlideMenuView menuView;

    public ModeUpdater(SlideMenuView menuView) {
        this.menuView = menuView;
    }

    /**
     * While moving inside the clear region, the drag helper is notified on every call.
     */
    public void onDrag(boolean isMoving, boolean enteredClearRegion) {
        if (isMoving && enteredClearRegion) {
            menuView.favoriteGrid.deleteDropTarget();
        }
        // The instruct view is updated only when the region state actually changes.
        if (menuView.inRemoveRegion != enteredClearRegion) {
            menuView.inRemoveRegion = enteredClearRegion;
            menuView.instructView.setInstructVisible(!menuView.inRemoveRegion);
        }
        final boolean newMode = isMoving && !enteredClearRegion;
        // Ripple and trash icon change only when the computed mode differs from removeMode.
        if (menuView.removeMode == newMode) {
            return;
        }

        menuView.instructView.setRippleEnable(newMode);
        if (newMode) {
            // The pressed trash icon depends on the side the menu opens from.
            switch (menuView.side) {
                case LEFT:
                    menuView.instructView.setRemoveDrawable(DrawableIds.icon_trash_left_pressd);
                    break;
                case RIGHT:
                    menuView.instructView.setRemoveDrawable(DrawableIds.icon_trash_right_pressd);
                    break;
                default:
                    break;
            }
        } else {
            menuView.instructView.setRemoveDrawable(DrawableIds.icon_trash_normal);
        }
        menuView.removeMode = newMode;
    }
}
