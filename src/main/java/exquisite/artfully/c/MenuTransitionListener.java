package exquisite.artfully.c;

import com.elvodex.ui.SlideMenuView;

import app.animation.core.AnimationCallback;
import app.animation.core.BaseAnimation;

public class MenuTransitionListener extends AnimationCallback
{
    public final SlideMenuView	menu;

    @Override
    public void onStart(BaseAnimation animation)
    {
        // Stays true for the whole paging animation. Both onEnd and onCancel clear it.
        menu.locked = true;
        menu.currentIndex = menu.findIndex(menu.dragHelper);
        menu.targetIndex = menu.findNearestIndex(menu.currentIndex, menu.position);

        menu.animator.start(menu.currentIndex, menu.targetIndex, menu.duration, new PagingListener(this));
    }

    @Override
    public void onEnd(BaseAnimation animation)
    {
        menu.locked = false;
        // The target view becomes current before the indices move, so both indices end up equal.
        menu.setCurrentDragView(menu.dragViews[menu.targetIndex]);
        menu.currentIndex = menu.targetIndex;
        menu.targetIndex = menu.currentIndex;
        menu.animateDrag(menu.dragHelper, 0, 12);
        // If a drag is under way when the transition ends, the animator is deactivated and every
        // drag view is reset.
        if (!menu.dragHelper.isIdle())
        {
            menu.animator.setActive(false);
            for (int i = 0; i < menu.dragViews.length; ++i)
                menu.dragViews[i].resetState();
        }
    }

    @Override
    public void onCancel(BaseAnimation animation)
    {
        menu.locked = false;
    }

    public MenuTransitionListener(SlideMenuView menu)
    {
        this.menu = menu;
    }
}
