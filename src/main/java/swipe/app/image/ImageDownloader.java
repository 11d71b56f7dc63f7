/*
 * Holds the ad-icon state shared by the download tasks: a static URL-keyed bitmap map, a download
 * counter, a main-thread handler and a file cache directory under external storage. getTask
 * recovers a view's pending task from its placeholder drawable, and getFileName maps a URL to its
 * cache file name. The timeout runnable clears the whole memory map when run.
 */
package swipe.app.image;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.widget.ImageView;

import java.util.HashMap;
import java.util.Map;

/**
 * Ad icon downloads: a memory cache, a file cache directory and a timeout that empties the
 * memory cache when no icon was bound for a while.
 */
public class ImageDownloader {
    public static ImageDownloader instance;
    /**
     * Every access in this class synchronizes on the map itself, both the task's adds and the
     * timeout's clear.
     */
    public static final Map<String, Bitmap> cache = new HashMap<String, Bitmap>();

    public final DownloadQueue queue = new DownloadQueue();
    public final Handler handler = new Handler(Looper.getMainLooper());
    public final Runnable timeoutTask = new Runnable() {
        @Override
        public void run() {
            synchronized (cache) {
                cache.clear();
            }
        }
    };
    public final String cacheDir = Environment.getExternalStorageDirectory() + "/swipe/icons";

    /**
     * Lazily creates the single instance, and synchronization makes concurrent first calls share
     * one object.
     */
    public static synchronized ImageDownloader getInstance() {
        if (instance == null) {
            instance = new ImageDownloader();
        }
        return instance;
    }

    public static Bitmap getCachedBitmap(String url) {
        synchronized (cache) {
            return cache.get(url);
        }
    }

    /**
     * The name is the hex form of the URL's hash code; a hash of 255 gives ff, and a negative hash
     * gives eight digits, as -1 gives ffffffff.
     */
    public static String getFileName(String url) {
        return Integer.toHexString(url.hashCode());
    }

    /**
     * Returns null when the view shows anything but a download placeholder, or when the weakly
     * held task has been collected.
     */
    public static ImageDownloadTask getTask(ImageView view) {
        Drawable drawable = view.getDrawable();
        if (drawable instanceof ImageDownloadDrawable) {
            return ((ImageDownloadDrawable) drawable).taskRef.get();
        }
        return null;
    }

    public void addToCache(String url, Bitmap bitmap) {
        synchronized (cache) {
            cache.put(url, bitmap);
        }
    }
}
