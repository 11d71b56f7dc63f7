/*
 * Process-wide loader that decodes local image files and reports the outcome to an
 * ImageLoaderListener on the main thread.
 */
package exquisite.properly.undo.apparently.lace.exquisite;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;

/** Loads images for the reward SDK. There is no network here: only local files load; other URLs fail. */
public class CommonImageLoader {
    private static CommonImageLoader instance;
    private final Handler handler = new Handler(Looper.getMainLooper());
    public final Context context;

    private CommonImageLoader(Context context) {
        this.context = context;
    }

    /**
     * The first caller's context is kept, and contexts passed later are ignored.
     */
    public static synchronized CommonImageLoader getInstance(Context context) {
        if (instance == null) {
            instance = new CommonImageLoader(context);
        }
        return instance;
    }

    public void load(String url, ImageLoaderListener listener) {
        String path = url != null && url.startsWith("file://") ? url.substring(7) : url;
        // Only absolute paths are decoded, synchronously on the calling thread; decodeFile returns
        // null for a missing or unreadable file, which leads to onImageFailed.
        Bitmap bitmap = path != null && path.startsWith("/") ? BitmapFactory.decodeFile(path) : null;
        // The result is posted even on success, so the listener always runs later on the main
        // looper and never inside load.
        handler.post(() -> {
            if (bitmap != null) {
                listener.onImageLoaded(bitmap, url);
            } else {
                listener.onImageFailed("image not available offline", url);
            }
        });
    }
}
