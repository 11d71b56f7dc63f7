package com.google.android.gms.ads.formats;

/**
 * Stand-in for Google Mobile Ads' NativeAdOptions (no options are read by the stand-in loader).
 */
public final class NativeAdOptions {
    public static final class Builder {
        /**
         * This builder has no option setters, unlike the real one.
         */
        public NativeAdOptions build() {
            return new NativeAdOptions();
        }
    }
}
