package adsdk.mobile.core.internal.image.loader;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;

/**
 * Stand-in for the ad SDK's (adsdk.mobile.core, Mintegral internals, not served) image loader. There is
 * no network here: local files load; other URLs fail.
 */
public class ImageLoader {
    private static ImageLoader instance;
    private final Handler handler = new Handler(Looper.getMainLooper());
    public final Context context;

    private ImageLoader(Context context) {
        this.context = context;
    }

    public static synchronized ImageLoader getInstance(Context context) {
        if (instance == null) {
            instance = new ImageLoader(context);
        }
        return instance;
    }

    public void loadImage(String url, ImageLoadListener listener) {
        String path = url != null && url.startsWith("file://") ? url.substring(7) : url;
        Bitmap bitmap = path != null && path.startsWith("/") ? BitmapFactory.decodeFile(path) : null;
        handler.post(() -> {
            if (bitmap != null) {
                listener.onSuccessLoad(bitmap, url);
            } else {
                listener.onFailedLoad(url, "image not available offline");
            }
        });
    }
}
