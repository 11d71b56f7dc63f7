package exquisite.artfully.a;

import java.lang.ref.WeakReference;

/**
 * Cached label (key) and weakly held icon of one installed package.
 */
public class AppEntry {
    public String key;
    public WeakReference icon;

    public AppEntry(AppCache cache, InstalledAppsLoader loader) {
    }
}
