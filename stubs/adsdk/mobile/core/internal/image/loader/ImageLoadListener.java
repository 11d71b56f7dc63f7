package adsdk.mobile.core.internal.image.loader;

import android.graphics.Bitmap;

/** Stand-in for the ad SDK's (adsdk.mobile.core, Mintegral internals, not served) image load listener. */
public interface ImageLoadListener {
    void onSuccessLoad(Bitmap bitmap, String url);

    void onFailedLoad(String url, String msg);
}
