package exquisite.artfully.util;

/**
 * Loads one icon into the cache and then notifies the adapter.
 */
public class IconTask implements Runnable {
    public final IconLoader loader;

    public String packageName;
    public int size;

    public IconTask(IconLoader loader, String pkgName, int size) {
        this.loader = loader;
        this.packageName = pkgName;
        this.size = size;
    }

    @Override
    public void run() {
        // The result is not used here; the loaded icon is picked up through the cache.
        this.loader.iconCache.getIcon(this.packageName);
        // The adapter is refreshed on the main looper, never from the worker thread.
        this.loader.mainHandler.post(new NotifyAdapterTask(this));
    }
}
