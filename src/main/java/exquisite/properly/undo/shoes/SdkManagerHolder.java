/*
 * Lazily creates one shared SdkManager using double-checked locking. The volatile field lets
 * callers skip the lock once the manager is set. The second null check inside the lock stops two
 * threads racing in getManager from each creating a manager.
 */
package exquisite.properly.undo.shoes;

import adsdk.mobile.core.manager.SdkManager;

public class SdkManagerHolder {

    public static volatile SdkManager manager;

    public static SdkManager getManager() {
        if (manager == null) {
            synchronized (SdkManagerHolder.class) {
                if (manager == null) {
                    manager = new SdkManager();
                }
            }
        }
        return manager;
    }
}
