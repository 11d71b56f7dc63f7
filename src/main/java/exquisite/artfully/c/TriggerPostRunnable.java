package exquisite.artfully.c;

import app.core.SlideManager;
import app.core.TriggerTask;

public class TriggerPostRunnable implements Runnable
{
    @Override
    public void run()
    {
        SlideManager manager = SlideManager.getInstance();

        manager.handler.post(new TriggerTask(manager, false));
    }

    /**
     * The model is not stored. run posts the TriggerTask to the manager's handler instead of
     * running it.
     */
    public TriggerPostRunnable(TriggerModel model)
    {
    }
}
