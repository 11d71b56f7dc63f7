/*
 * Adapts the internal app-install callback to the public NativeAppInstallAd listener: each loaded
 * remote ad is wrapped in an AppInstallAdWrapper before it is passed on.
 */
package exquisite.mutually.the.undo.artistically.undo;

import com.google.android.gms.ads.formats.NativeAppInstallAd;

@AdsInternal
public final class AppInstallAdListenerAdapter extends AppInstallAdCallback {
    public final NativeAppInstallAd.OnAppInstallAdLoadedListener listener;

    public AppInstallAdListenerAdapter(NativeAppInstallAd.OnAppInstallAdLoadedListener listener) {
        this.listener = listener;
    }

    @Override
    public final void onAdLoaded(RemoteAppInstallAd ad) {
        this.listener.onAppInstallAdLoaded(new AppInstallAdWrapper(ad));
    }
}
