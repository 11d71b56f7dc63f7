package com.google.android.gms.ads.formats;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for Google Mobile Ads' NativeAdView: keeps the registered asset views and, once the
 * ad is set, sends their clicks to it and puts the ad's first image into the media view.
 */
public class NativeAdView extends FrameLayout {
    private final List<View> assetViews = new ArrayList<>();
    MediaView mediaView;

    public NativeAdView(Context context) {
        super(context);
    }

    public NativeAdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    void register(View view) {
        if (view != null) {
            assetViews.add(view);
        }
    }

    /**
     * Only fills the media view and routes clicks; the real view also records impressions itself.
     */
    void bind(final NativeAd ad, List<NativeAd.Image> images) {
        if (mediaView != null && images != null && !images.isEmpty()) {
            ImageView image = new ImageView(getContext());
            image.setScaleType(ImageView.ScaleType.CENTER_CROP);
            image.setImageDrawable(images.get(0).getDrawable());
            mediaView.removeAllViews();
            mediaView.addView(image, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
        for (View view : assetViews) {
            view.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    ad.performClick();
                }
            });
        }
    }

    public void setMediaView(MediaView view) {
        this.mediaView = view;
        register(view);
    }

    public void setHeadlineView(View view) {
        register(view);
    }

    public void setBodyView(View view) {
        register(view);
    }

    public void setCallToActionView(View view) {
        register(view);
    }
}
