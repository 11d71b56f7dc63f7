package exquisite.artfully.c;

import com.elvodex.ui.SlideMenuView;

import exquisite.artfully.SwipeManager;

public class TriggerShowRunnable implements Runnable
{
    @Override
    public void run()
    {
        SwipeManager.getInstance().hideFullScreen(true);
    }

    /**
     * The menu is not stored. run asks SwipeManager to hide the menu and show the trigger.
     */
    public TriggerShowRunnable(SlideMenuView menu)
    {
    }
}
