/*
 * Adds writeInterface on top of the inherited Codecs parcel helpers.
 */
package exquisite.mutually.the.undo.artistically.undo;

import android.os.IInterface;
import android.os.Parcel;

/** Parcel helpers of the mediation binder code. */
public class ParcelHelper extends exquisite.mutually.the.undo.artistically.exquisite.Codecs {
    /**
     * Delegates to the inherited writeStrongInterface with the same arguments.
     */
    public static void writeInterface(Parcel parcel, IInterface iface) {
        writeStrongInterface(parcel, iface);
    }
}
