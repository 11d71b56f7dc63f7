/*
 * Accessors for a native ad image held across a binder; each may throw RemoteException, which
 * callers must handle.
 */
package exquisite.mutually.the.undo.artistically.undo;

import android.net.Uri;
import android.os.RemoteException;
import exquisite.mutually.the.undo.exquisite.IObjectWrapper;

/** A native ad image delivered by the ads service. */
public interface RemoteNativeImage {
    IObjectWrapper getWrappedDrawable() throws RemoteException;

    Uri getUri() throws RemoteException;

    double getScale() throws RemoteException;
}
