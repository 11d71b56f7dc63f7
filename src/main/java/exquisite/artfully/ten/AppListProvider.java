/*
 * Returns up to size package names from the recent-usage set, in that set's iteration order. When
 * the set is null it returns this app's own package instead.
 */
package exquisite.artfully.ten;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import exquisite.artfully.SwipeManager;
import exquisite.artfully.util.PackageUtils;

/**
 * The recently used launcher apps, newest first, at most size of them; this app alone when the
 * usage data can't be read.
 */
public class AppListProvider {
    public List getApps(int size) {
        List apps = new ArrayList();
        // Only a null set triggers the fallback. An empty set yields an empty list.
        Set<String> used = PackageUtils.getRecentlyUsedPackages(SwipeManager.getInstance().context);
        if (used != null) {
            for (String pkg : used) {
                // With size 0 or less the loop breaks at once and the list stays empty, even when
                // the set has entries.
                if (apps.size() >= size) {
                    break;
                }
                apps.add(pkg);
            }
        } else {
            // Without usage access, as the system's recent list for such an app: this app only.
            apps.add(SwipeManager.getInstance().context.getPackageName());
        }
        return apps;
    }
}
