/*
 * Forwards activity sync calls to RemoteCalls while holding the class-wide lock, so concurrent
 * callers go one at a time. Two methods only take and release that lock.
 */
package exquisite.shoes.undo.lace;

import android.app.Activity;

import exquisite.artfully.eight.RemoteCalls;

public class ActivityLifecycleUtil {

    public static void syncOnClass() {
        synchronized (ActivityLifecycleUtil.class) {

        }
    }

    public static void syncOnClassEmpty() {
        synchronized (ActivityLifecycleUtil.class) {

        }
    }

    /**
     * Both overloads take the same class lock, so a sync with the canceled flag and one without
     * never enter RemoteCalls at the same time.
     */
    public static void syncOnActivity(Activity activity) {
        synchronized (ActivityLifecycleUtil.class) {
            RemoteCalls.syncActivity(activity);
        }
    }

    public static void syncOnActivity(Activity activity, boolean canceled) {
        synchronized (ActivityLifecycleUtil.class) {
            RemoteCalls.syncActivity(activity, canceled);
        }
    }
}
