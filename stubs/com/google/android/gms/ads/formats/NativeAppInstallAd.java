package com.google.android.gms.ads.formats;

/** Stand-in for com.google.android.gms.ads.formats.NativeAppInstallAd (play-services-ads, not served): members the ads internals use. */
public abstract class NativeAppInstallAd extends NativeAd {
    public interface OnAppInstallAdLoadedListener {
        void onAppInstallAdLoaded(NativeAppInstallAd ad);
    }
}
