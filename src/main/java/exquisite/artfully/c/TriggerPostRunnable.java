package exquisite.artfully.c;

import exquisite.artfully.ShowTriggerTask;
import exquisite.artfully.SwipeManager;

public class TriggerPostRunnable implements Runnable
{
    @Override
    public void run()
    {
        SwipeManager manager = SwipeManager.getInstance();

        manager.mainHandler.post(new ShowTriggerTask(manager, false));
    }

    /**
     * The manager is not stored. run posts the ShowTriggerTask to the manager's handler instead of
     * running it.
     */
    public TriggerPostRunnable(SwipeManager manager)
    {
    }
}
