/*
 * Caches app icons by package name behind weak references. On a miss it loads the icon from the
 * package manager, and an unknown package gets the system default icon. The singleton takes its
 * context from AppCache the first time it is asked for.
 */
package exquisite.artfully.util;

import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;

import java.lang.ref.WeakReference;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import exquisite.artfully.a.AppCache;

/**
 * Weakly held app icons by package name, filled by IconLoader's worker thread.
 */
public class IconCache {
    public static IconCache instance;

    /**
     * Synchronized, so each single get and put is atomic. getIcon's check-then-load is not atomic,
     * so two callers may both load an icon and the later put wins.
     */
    public Map entries = Collections.synchronizedMap(new HashMap());
    public Context context;

    public IconCache(Context context) {
        this.context = context;
    }

    public static synchronized IconCache getInstance() {
        if (instance == null) {
            instance = new IconCache(AppCache.getInstance().context);
        }
        return instance;
    }

    public Drawable getIcon(String packageName) {
        IconCacheEntry entry = (IconCacheEntry) entries.get(packageName);
        // An entry whose icon has been collected counts as a miss and is replaced by a fresh
        // entry.
        if (entry != null && entry.iconRef != null && entry.iconRef.get() != null) {
            return entry.iconRef.get();
        }
        Drawable icon;
        try {
            icon = context.getPackageManager().getApplicationIcon(packageName);
        } catch (PackageManager.NameNotFoundException e) {
            icon = context.getResources().getDrawable(android.R.drawable.sym_def_app_icon);
        }
        entry = new IconCacheEntry(this, null);
        entry.key = packageName;
        entry.iconRef = new WeakReference<Drawable>(icon);
        entries.put(packageName, entry);
        return icon;
    }
}
