/*
 * CommonImageLoader calls exactly one of these per load, passing the requested url.
 */
package exquisite.properly.undo.apparently.lace.exquisite;

import android.graphics.Bitmap;

/** Told how an image load went. */
public interface ImageLoaderListener {
    void onImageLoaded(Bitmap bitmap, String url);

    void onImageFailed(String why, String url);
}
