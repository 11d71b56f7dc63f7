package com.google.android.gms.ads.formats;

import android.content.Context;
import android.widget.FrameLayout;

/**
 * Stand-in for Google Mobile Ads' MediaView: a frame that shows the ad's main image.
 */
public class MediaView extends FrameLayout {
    /**
     * Shows nothing by itself; NativeAdView.bind puts the ad's first image into it.
     */
    public MediaView(Context context) {
        super(context);
    }
}
