/*
 * Runnable that fills AppCache's label cache for every installed package, including those with
 * disabled components, so later getLabel calls hit the cache. It only adds entries for packages
 * that have none, leaving entries made by getLabel or getIcon untouched.
 */
package exquisite.artfully.a;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import java.util.List;

public class InstalledAppsLoader implements Runnable
{
    public final AppCache appCache;

    @Override
    public void run()
    {
        List<PackageInfo> pis = appCache.packageManager.getInstalledPackages(PackageManager.GET_DISABLED_COMPONENTS);

        for (int i=0; i<pis.size(); i++)
        {
            PackageInfo pi = pis.get(i);

            String packageName = pi.packageName;

            if (appCache.labelCache.get(packageName) == null)
            {
                AppEntry appEntry = new AppEntry(appCache, null);

                // The label is loaded before the lock is taken, so the map stays locked only for
                // the check and the put.
                appEntry.label = pi.applicationInfo.loadLabel(appCache.packageManager).toString();

                // Checked again under the map's own lock: the UI thread may have stored an entry
                // for this package meanwhile.
                synchronized (appCache.labelCache)
                {
                    if (appCache.labelCache.get(packageName) == null)
                        appCache.labelCache.put(packageName, appEntry);
                }
            }
        }
    }

    public InstalledAppsLoader(AppCache appCache)
    {
        this.appCache = appCache;
    }
}
