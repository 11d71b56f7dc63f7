/*
 * Calls SwipeSharedPref.init with the SwipeManager context on every call, and creates the shared
 * AppCache only when none exists yet, so repeated calls keep the existing cache.
 */
package swipe.lib.util;

import exquisite.artfully.SwipeManager;
import exquisite.artfully.a.AppCache;
import exquisite.artfully.util.SwipeSharedPref;

/**
 * Makes sure the swipe settings and the app cache exist before a menu view is built.
 */
public class Initializer {
    public static void ensureInit() {
        SwipeManager manager = SwipeManager.getInstance();
        SwipeSharedPref.init(manager.context);
        if (AppCache.instance == null) {
            AppCache.instance = new AppCache(manager.context);
        }
    }
}
