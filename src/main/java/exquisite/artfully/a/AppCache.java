/*
 * Caches application labels and icons by package name, asking PackageManager only on a miss. Each
 * package maps to one AppEntry in labelCache that holds a label and a weakly held icon, so
 * getLabel and getIcon may fill different fields of the same entry. preload fills labels on a
 * background thread through InstalledAppsLoader while the getters keep running, and the map is
 * synchronized per call. getInstance throws until the static instance has been assigned.
 */
package exquisite.artfully.a;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;

import java.lang.ref.WeakReference;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public class AppCache
{
    public static AppCache instance;

    public static AppCache getInstance()
    {
        if (instance == null)
            throw new RuntimeException("AppCache not initialized");

        return instance;
    }

    /**
     * Keyed by package name with AppEntry values; each get and put is atomic on its own, but the
     * lookup followed by put in the getters is not one step.
     */
    public Map labelCache = Collections.synchronizedMap(new HashMap());

    public PackageManager	packageManager;

    public Context context;

    public AppCache(Context context)
    {
        this.context = context;

        this.packageManager = this.context.getPackageManager();
    }

    public String getLabel(String packageName)
    {
        AppEntry	appEntry;
        String		label;

        appEntry = (AppEntry) labelCache.get(packageName);

        if ((appEntry != null) && ((label = appEntry.label) != null))
            return label;

        ApplicationInfo ai = null;

        try
        {
            ai = packageManager.getApplicationInfo(packageName, 0);
        }
        catch (PackageManager.NameNotFoundException e)
        {
        }

        // A NameNotFoundException leaves ai null, so an unknown package returns "" and nothing is
        // cached; it is looked up again on every call.
        if (ai != null)
        {
            label = ai.loadLabel(packageManager).toString();

            if (appEntry == null)
                appEntry = new AppEntry(this, null);

            appEntry.label = label;

            labelCache.put(packageName, appEntry);
        }
        else
            label = "";

        return label;
    }

    public Drawable getIcon(String packageName)
    {
        AppEntry	appEntry;
        Drawable	icon;

        appEntry = (AppEntry) labelCache.get(packageName);

        // The icon is held weakly, so the garbage collector may clear it; a cleared reference
        // counts as a miss and the icon is loaded again.
        if ((appEntry != null) && (appEntry.icon != null) && (appEntry.icon.get() != null))
        {
            icon = appEntry.icon.get();
        }
        else
        {
            icon = null;

            try
            {
                icon = packageManager.getApplicationIcon(packageName);
            }
            catch (PackageManager.NameNotFoundException e)
            {
            }

            if (icon != null)
            {
                if (appEntry == null)
                    appEntry = new AppEntry(this, null);

                appEntry.icon = new WeakReference(icon);

                labelCache.put(packageName, appEntry);
            }
        }

        // The default app icon stands in for an unknown package but is not cached, so each such
        // call fetches it from the resources again.
        if (icon == null)
            icon = context.getResources().getDrawable(android.R.drawable.sym_def_app_icon);

        return icon;
    }

    public void preload()
    {
        new Thread(new InstalledAppsLoader(this)).start();
    }
}
