/*
 * Adapts a RemoteAppInstallAd to the NativeAppInstallAd API by passing each getter through to the
 * held ad.
 */
package exquisite.mutually.the.undo.artistically.undo;

import com.google.android.gms.ads.formats.NativeAd;
import com.google.android.gms.ads.formats.NativeAppInstallAd;

import java.util.List;

/** Public NativeAppInstallAd over a RemoteAppInstallAd. */
public class AppInstallAdWrapper extends NativeAppInstallAd {
    /**
     * Nothing is cached here: every getter calls the held ad again, so each call costs whatever
     * the ad's own getter costs.
     */
    public final RemoteAppInstallAd ad;

    public AppInstallAdWrapper(RemoteAppInstallAd ad) {
        this.ad = ad;
    }

    @Override
    public CharSequence getHeadline() {
        return ad.getHeadline();
    }

    @Override
    public CharSequence getBody() {
        return ad.getBody();
    }

    @Override
    public CharSequence getCallToAction() {
        return ad.getCallToAction();
    }

    @Override
    public List<NativeAd.Image> getImages() {
        return ad.getImages();
    }

    @Override
    public NativeAd.Image getIcon() {
        return ad.getIcon();
    }
}
