/*
 * Reacts to drag progress reported through DragCallback by updating the SlideMenuView's trash
 * indicator. dragFinished and removeMode on the menu view hold the last state, so the instruct
 * view is touched only when a value changes.
 */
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
     * A drop inside the trash area deletes the dragged favorite.
     */
    public void onDrag(boolean inTrashArea, boolean finished) {
        if (inTrashArea && finished) {
            menuView.favoriteGrid.deleteDropTarget();
        }
        if (menuView.dragFinished != finished) {
            menuView.dragFinished = finished;
            // The remove icon is shown while a drag is running and hidden once it finishes.
            menuView.instructView.setRemoveIconVisible(!menuView.dragFinished);
        }
        // Remove mode means hovering over the trash while still dragging: (true, false) turns it
        // on with the side's pressed trash drawable and ripple, while (false, false) or any
        // finished drop turns it off and restores icon_trash_normal.
        final boolean newMode = inTrashArea && !finished;
        if (menuView.removeMode == newMode) {
            return;
        }

        menuView.instructView.setRippleEnable(newMode);
        if (newMode) {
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
