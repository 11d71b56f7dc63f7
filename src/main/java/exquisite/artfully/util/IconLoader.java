package exquisite.artfully.util;

import exquisite.artfully.a.AppLog;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.widget.BaseAdapter;

import java.util.Iterator;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;

/**
 * Loads icons one at a time on its own thread and refreshes the adapter as each one arrives.
 */
public class IconLoader {

    /**
     * Unbounded queue; only loadIcon removes entries, and at most one per call.
     */
    public final BlockingQueue<IconTask> taskQueue = new LinkedBlockingQueue<IconTask>();
    public final Handler mainHandler = new Handler(Looper.getMainLooper());
    public final IconCache iconCache;
    public final Handler workerHandler;
    /**
     * Null package and size -1 mark the sentinel that ends the feeder loop.
     */
    public final IconTask stopTask = new QuitLoaderTask(this, null, -1);
    public final BaseAdapter adapter;

    public IconLoader(BaseAdapter adapter) {
        this.adapter = adapter;
        this.iconCache = IconCache.getInstance();
        // worker thread that runs the queued load tasks
        HandlerThread workerThread = new HandlerThread("AppIconLoader");
        // The worker thread starts at construction and lives until stopTask runs.
        workerThread.start();
        this.workerHandler = new Handler(workerThread.getLooper());

        this.workerHandler.post(new TaskFeeder(this));
    }

    /**
     * Stops the worker thread once the queued loads are done.
     */
    public void quit() {
        taskQueue.offer(stopTask);
    }

    /**
     * Returns the cached icon for the given package. If none is cached, a load
     * task is queued (replacing a queued task with the same size) and null is returned.
     *
     * @param packageName The package whose icon is wanted
     * @param size        Key of the load task
     * @return The cached icon, or null if it was not cached
     */
    public Drawable loadIcon(String packageName, int size) {
        AppLog.logDebug("AppIconLoader", "start loading image:" + packageName);
        IconCacheEntry entry = (IconCacheEntry) this.iconCache.entries.get(packageName);

        Drawable drawable = null;
        // The reference can clear between checks, so the result is tested for null again below.
        if (entry != null && entry.iconRef != null && entry.iconRef.get() != null) {
            drawable = entry.iconRef.get();
        }
        if (drawable != null) {
            AppLog.logDebug("AppIconLoader", "cache image found:" + packageName);
            return drawable;
        } else {
            AppLog.logDebug("AppIconLoader",
                    "no cache, run load task :" + packageName);
            // LinkedBlockingQueue iteration may run while the worker is taking tasks.
            Iterator<IconTask> iterator = this.taskQueue.iterator();
            while (iterator.hasNext()) {
                // Size acts as the replacement key; only the first matching queued task is
                // dropped.
                if (size == iterator.next().size) {
                    AppLog.logWarn("AppIconLoader", "old task, removing now");
                    iterator.remove();
                    break;
                }
            }
            this.taskQueue.offer(new IconTask(this, packageName, size));
            return null;
        }
    }

}
