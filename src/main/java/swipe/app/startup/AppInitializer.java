package swipe.app.startup;

import android.app.Application;
import android.content.Context;

import swipe.app.TriggerManager;
import swipe.app.TriggerTask;
import swipe.app.util.SwipeConfig;

/**
 * Posts the trigger task when the trigger manager is enabled and the swipe switch is on.
 */
public class AppInitializer {
    /**
     * The instance.
     */
    public static AppInitializer instance;
    
    /**
     * The global context.
     */
    public Context context;
    
    /**
     * The constructor.
     */
    public AppInitializer(Application application) {

        SwipeConfig.getInstance();
        
        context = application;
        context.getPackageName();

        
        // Both conditions must hold, otherwise nothing is posted.
        if (TriggerManager.getInstance().isEnabled()
            && SwipeConfig.getInstance().isSwipeSwitchOn()) {
            TriggerManager triggerManager = TriggerManager
                    .getInstance();
            // Posting makes the task run later on the manager's handler rather than inside this
            // constructor.
            triggerManager.handler.post(new TriggerTask(triggerManager, false));
        }
    }
}
