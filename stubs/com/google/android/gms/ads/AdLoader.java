package com.google.android.gms.ads;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.google.android.gms.ads.formats.NativeAd;
import com.google.android.gms.ads.formats.NativeAdOptions;
import com.google.android.gms.ads.formats.NativeAppInstallAd;
import com.google.android.gms.ads.formats.NativeContentAd;

import java.util.Collections;
import java.util.List;

/**
 * Stand-in for Google Mobile Ads' AdLoader. No network: loadAd answers on the main thread with
 * one plain placeholder native ad built from the ad unit id (a content ad when a content listener
 * is registered, else an app-install ad), or fails with ERROR_CODE_INVALID_REQUEST when the unit
 * id is empty. A click on a registered asset view is reported to the AdListener as onAdOpened.
 */
public class AdLoader {
    private final Context context;
    private final String adUnitId;
    private final NativeAppInstallAd.OnAppInstallAdLoadedListener appInstallListener;
    private final NativeContentAd.OnContentAdLoadedListener contentListener;
    private final AdListener adListener;

    AdLoader(Builder b) {
        this.context = b.context;
        this.adUnitId = b.adUnitId;
        this.appInstallListener = b.appInstallListener;
        this.contentListener = b.contentListener;
        this.adListener = b.adListener;
    }

    /**
     * The request, test devices included, is never read here, whereas the real loader sends it to
     * the ad server.
     */
    public void loadAd(final AdRequest request) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (TextUtils.isEmpty(adUnitId) || (contentListener == null && appInstallListener == null)) {
                    if (adListener != null) {
                        adListener.onAdFailedToLoad(AdRequest.ERROR_CODE_INVALID_REQUEST);
                    }
                } else if (contentListener != null) {
                    contentListener.onContentAdLoaded(new PlaceholderContentAd(adUnitId, adListener));
                } else {
                    appInstallListener.onAppInstallAdLoaded(new PlaceholderAppInstallAd(adUnitId, adListener));
                }
            }
        });
    }

    static NativeAd.Image image(final int color, final int width, final int height) {
        return new NativeAd.Image() {
            @Override
            public Drawable getDrawable() {
                GradientDrawable d = new GradientDrawable();
                d.setColor(color);
                d.setSize(width, height);
                return d;
            }

            @Override
            public Uri getUri() {
                return Uri.EMPTY;
            }

            @Override
            public double getScale() {
                return 1;
            }
        };
    }

    static final class PlaceholderContentAd extends NativeContentAd {
        final String unitId;

        PlaceholderContentAd(String unitId, AdListener listener) {
            this.unitId = unitId;
            this.listener = listener;
        }

        public CharSequence getHeadline() { return "Sponsored"; }
        public CharSequence getBody() { return "Ad unit " + unitId; }
        public CharSequence getCallToAction() { return "Open"; }
        public List<NativeAd.Image> getImages() { return Collections.singletonList(image(0xFF90A4AE, 1200, 628)); }
        public NativeAd.Image getLogo() { return image(0xFF607D8B, 64, 64); }
    }

    static final class PlaceholderAppInstallAd extends NativeAppInstallAd {
        final String unitId;

        PlaceholderAppInstallAd(String unitId, AdListener listener) {
            this.unitId = unitId;
            this.listener = listener;
        }

        public CharSequence getHeadline() { return "Sponsored app"; }
        public CharSequence getBody() { return "Ad unit " + unitId; }
        public CharSequence getCallToAction() { return "Install"; }
        public List<NativeAd.Image> getImages() { return Collections.singletonList(image(0xFF90A4AE, 1200, 628)); }
        public NativeAd.Image getIcon() { return image(0xFF607D8B, 64, 64); }
    }

    public static class Builder {
        final Context context;
        final String adUnitId;
        NativeAppInstallAd.OnAppInstallAdLoadedListener appInstallListener;
        NativeContentAd.OnContentAdLoadedListener contentListener;
        AdListener adListener;

        public Builder(Context context, String adUnitId) {
            this.context = context;
            this.adUnitId = adUnitId;
        }

        public Builder forAppInstallAd(NativeAppInstallAd.OnAppInstallAdLoadedListener listener) {
            this.appInstallListener = listener;
            return this;
        }

        public Builder forContentAd(NativeContentAd.OnContentAdLoadedListener listener) {
            this.contentListener = listener;
            return this;
        }

        public Builder withAdListener(AdListener listener) {
            this.adListener = listener;
            return this;
        }

        /**
         * The options are dropped here; the real builder applies them to the ads it loads.
         */
        public Builder withNativeAdOptions(NativeAdOptions options) {
            return this;
        }

        public AdLoader build() {
            return new AdLoader(this);
        }
    }
}
