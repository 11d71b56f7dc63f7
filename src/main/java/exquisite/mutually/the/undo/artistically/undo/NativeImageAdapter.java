/*
 * Wraps a remote native image as a public NativeAd.Image by reading its drawable, URI and scale
 * once in the constructor and serving those cached values afterwards.
 */
package exquisite.mutually.the.undo.artistically.undo;

import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.RemoteException;

import com.google.android.gms.ads.formats.NativeAd;

import exquisite.mutually.the.undo.exquisite.IObjectWrapper;
import exquisite.mutually.the.undo.exquisite.ObjectWrapper;

@AdsInternal
public final class NativeImageAdapter extends NativeAd.Image {
    public final RemoteNativeImage image;
    public final Drawable drawable;
    public final Uri uri;
    public final double scale;

    public NativeImageAdapter(RemoteNativeImage image) {
        Drawable drawable;
        Uri uri;
        double scale;
        this.image = image;
        Drawable unwrapped = null;
        // Each remote read has its own try block, so a RemoteException on one leaves the others
        // intact; failures fall back to a null drawable, a null URI and a scale of 1.0.
        try {
            IObjectWrapper wrapper = this.image.getWrappedDrawable();
            if (wrapper != null) {
                // A null wrapper leaves the drawable null; otherwise the unwrapped object is cast
                // to Drawable.
                unwrapped = (Drawable) ObjectWrapper.unwrap(wrapper);
            }
            drawable = unwrapped;
        } catch (RemoteException e) {
            drawable = null;
        }
        this.drawable = drawable;
        try {
            uri = this.image.getUri();
        } catch (RemoteException e2) {
            uri = null;
        }
        this.uri = uri;
        try {
            scale = this.image.getScale();
        } catch (RemoteException e3) {
            scale = 1.0d;
        }
        this.scale = scale;
    }

    @Override
    public final Uri getUri() {
        return this.uri;
    }

    @Override
    public final Drawable getDrawable() {
        return this.drawable;
    }

    @Override
    public final double getScale() {
        return this.scale;
    }
}
