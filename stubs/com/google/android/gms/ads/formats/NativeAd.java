package com.google.android.gms.ads.formats;

import android.graphics.drawable.Drawable;
import android.net.Uri;

import com.google.android.gms.ads.AdListener;

/**
 * Stand-in for Google Mobile Ads' NativeAd: base of the native formats. performClick() reports a
 * click on a registered asset view to the loader's AdListener.
 */
public abstract class NativeAd {
    protected AdListener listener;

    public void performClick() {
        if (listener != null) {
            listener.onAdOpened();
        }
    }

    public abstract static class Image {
        public abstract Drawable getDrawable();

        public abstract Uri getUri();

        public abstract double getScale();
    }
}
