package exquisite.artfully.ten;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import exquisite.artfully.SwipeManager;
import exquisite.artfully.util.PackageUtils;

/**
 * The recently used launcher apps, newest first, at most size of them.
 */
public class AppListProvider {
    public List getApps(int size) {
        List apps = new ArrayList();
        Set<String> used = PackageUtils.getRecentlyUsedPackages(SwipeManager.getInstance().context);
        if (used != null) {
            for (String pkg : used) {
                if (apps.size() >= size) {
                    break;
                }
                apps.add(pkg);
            }
        }
        return apps;
    }
}
