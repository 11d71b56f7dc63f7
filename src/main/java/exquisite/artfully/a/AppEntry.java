/*
 * The constructor takes a cache and a loader but sets nothing, so label and icon start null. The
 * icon can be cleared at any time, so its get() may return null.
 */
package exquisite.artfully.a;

import android.graphics.drawable.Drawable;

import java.lang.ref.WeakReference;

/**
 * Cached label and weakly held icon of one installed package.
 */
public class AppEntry {
    public String label;
    public WeakReference<Drawable> icon;

    public AppEntry(AppCache cache, InstalledAppsLoader loader) {
    }
}
