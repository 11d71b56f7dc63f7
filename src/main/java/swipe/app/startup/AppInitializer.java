package swipe.app.startup;

import android.app.Application;
import android.content.Context;

import exquisite.artfully.ShowTriggerTask;
import exquisite.artfully.SwipeManager;
import exquisite.artfully.util.SwipeSharedPref;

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

        SwipeSharedPref.getInstance();
        
        context = application;
        context.getPackageName();

        
        // Both conditions must hold, otherwise nothing is posted.
        if (SwipeManager.getInstance().isSupported()
            && SwipeSharedPref.getInstance().isSwipeSwitchOn()) {
            SwipeManager manager = SwipeManager
                    .getInstance();
            // Posting makes the task run later on the manager's handler rather than inside this
            // constructor.
            manager.mainHandler.post(new ShowTriggerTask(manager, false));
        }
    }
}
