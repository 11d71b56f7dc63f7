/*
 * Read side of an app-install ad: text as CharSequence, images as NativeAd.Image, with the icon
 * apart from the image list.
 */
package exquisite.mutually.the.undo.artistically.undo;

import com.google.android.gms.ads.formats.NativeAd;

import java.util.List;

/** An app-install ad delivered by the ads service. */
public interface RemoteAppInstallAd {
    CharSequence getHeadline();

    CharSequence getBody();

    CharSequence getCallToAction();

    List<NativeAd.Image> getImages();

    NativeAd.Image getIcon();
}
