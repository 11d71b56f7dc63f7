/*
 * An image-load listener used by RecyclingImageView to fetch a bitmap again. On success it passes
 * the bitmap to the view's setImageBitmap, which still drops it if it is already recycled. On
 * failure it only builds a message.
 */
package exquisite.properly.undo.round;

import android.graphics.Bitmap;

import adsdk.mobile.core.internal.image.loader.ImageLoadListener;

final class ImageLoadCallback implements ImageLoadListener {

    private final RecyclingImageView view;

    public ImageLoadCallback(RecyclingImageView view) {
        this.view = view;
    }

    @Override
    public final void onSuccessLoad(Bitmap bitmap, String url) {
        view.setImageBitmap(bitmap);
    }


    @Override
    public final void onFailedLoad(String url, String msg) {
        String logPrefix = msg + " load failed" + ":" + url;
    }
}
