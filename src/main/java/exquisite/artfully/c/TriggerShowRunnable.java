package exquisite.artfully.c;

import com.elvodex.ui.SlideMenuView;

import app.core.SlideManager;

public class TriggerShowRunnable implements Runnable
{
    @Override
    public void run()
    {
        SlideManager.getInstance().showTrigger(true);
    }

    /**
     * The menu is not stored. run only asks SlideManager to show the trigger.
     */
    public TriggerShowRunnable(SlideMenuView menu)
    {
    }
}
