package exquisite.mutually.the.undo.artistically.undo;

import com.google.android.gms.ads.formats.NativeAppInstallAd;

/** Public NativeAppInstallAd over a RemoteAppInstallAd. */
public class AppInstallAdWrapper extends NativeAppInstallAd {
    public final RemoteAppInstallAd ad;

    public AppInstallAdWrapper(RemoteAppInstallAd ad) {
        this.ad = ad;
    }
}
