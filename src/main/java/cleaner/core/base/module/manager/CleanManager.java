/*
 * Holds a context for cleaner code; instance starts null and is never set in this class.
 */
package cleaner.core.base.module.manager;

import android.content.Context;

/**
 * The cleaner's manager, created once per process with the application context.
 */
public class CleanManager {

    public static CleanManager instance;

    public final Context context;

    public CleanManager(Context context) {
        this.context = context;
    }
}
