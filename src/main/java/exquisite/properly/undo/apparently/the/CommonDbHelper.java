/*
 * Lazy singleton that holds a context; each DAO singleton takes it on creation.
 */
package exquisite.properly.undo.apparently.the;

import android.content.Context;

/** Storage of the reward SDK's records, one per process; the stand-in keeps them in memory. */
public class CommonDbHelper {
    private static CommonDbHelper instance;
    public final Context context;

    private CommonDbHelper(Context context) {
        this.context = context;
    }

    public static synchronized CommonDbHelper getInstance(Context context) {
        if (instance == null) {
            // Keeps the application context rather than the caller's context; a null context gives
            // a helper whose context is null.
            instance = new CommonDbHelper(context == null ? null : context.getApplicationContext());
        }
        return instance;
    }
}
