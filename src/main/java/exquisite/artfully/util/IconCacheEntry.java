/*
 * Holds one cached icon by package name; the icon is held weakly, so readers must check get for
 * null.
 */
package exquisite.artfully.util;

import android.graphics.drawable.Drawable;

import exquisite.artfully.a.InstalledAppsLoader;

import java.lang.ref.WeakReference;

public class IconCacheEntry {

    public IconCacheEntry(IconCache cache, InstalledAppsLoader task) {
    }

    public String key;

    // Maintains only a weak reference
    public WeakReference<Drawable> iconRef;
}
