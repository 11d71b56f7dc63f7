/*
 * Drives page changes of the slide menu. At start it locks the menu, works out the current and
 * target page indexes and animates the page indicator. At end it unlocks, makes the target grid
 * current and, outside drag mode, takes every grid out of edit mode.
 */
package exquisite.artfully.c;

import com.elvodex.ui.SlideMenuView;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

public class MenuTransitionListener extends AnimatorListenerAdapter
{
    public final SlideMenuView	menu;

    @Override
    public void onAnimationStart(Animator animation)
    {
        menu.locked = true;
        menu.currentIndex = menu.indexOf(menu.currentView);
        // nextIndex gives the page after currentIndex in the stored direction; the indicator swap
        // runs for animDuration with no listener.
        menu.targetIndex = menu.nextIndex(menu.currentIndex, menu.direction);

        menu.instructView.animateSwap(menu.currentIndex, menu.targetIndex, menu.animDuration, null);
    }

    @Override
    public void onAnimationEnd(Animator animation)
    {
        menu.locked = false;
        menu.setCurrentDragView(menu.grids[menu.targetIndex]);
        menu.currentIndex = menu.targetIndex;
        // Both indexes end equal, which marks that no transition is pending.
        menu.targetIndex = menu.currentIndex;
        menu.angleAdjust(menu.currentView, 0, 12);
        // Unless the new current grid is in drag mode, the page icons come back and every grid
        // leaves edit mode.
        if (!menu.currentView.isInDragMode())
        {
            menu.instructView.setRemoveIconVisible(false);
            for (int i = 0; i < menu.grids.length; ++i)
                menu.grids[i].exitEditMode();
        }
    }

    @Override
    public void onAnimationCancel(Animator animation)
    {
        // Android still calls onAnimationEnd after a cancel, so the end steps run as well.
        menu.locked = false;
    }

    public MenuTransitionListener(SlideMenuView menu)
    {
        this.menu = menu;
    }
}
