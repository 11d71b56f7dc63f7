/*
 * Reads and writes values in binder parcels. Each writer's layout must match the reader used on
 * the other side, in the same order.
 */
package exquisite.mutually.the.undo.artistically.exquisite;

import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;

/** Parcel helpers of the binder code: optional parcelables (int 1 = present), booleans as ints, interfaces as binders. */
public class Codecs {
    public static <T extends Parcelable> T createParcelable(Parcel parcel, Parcelable.Creator<T> creator) {
        // Any nonzero marker counts as present, so the reader always takes the int first and the
        // body only after it. A null value writes just the 0 marker.
        return parcel.readInt() == 0 ? null : creator.createFromParcel(parcel);
    }

    public static void writeParcelable(Parcel parcel, Parcelable value) {
        if (value == null) {
            parcel.writeInt(0);
        } else {
            parcel.writeInt(1);
            value.writeToParcel(parcel, 0);
        }
    }

    public static void writeStrongInterface(Parcel parcel, IInterface iface) {
        // A null interface writes a null binder.
        parcel.writeStrongBinder(iface == null ? null : iface.asBinder());
    }

    public static boolean readBoolean(Parcel parcel) {
        return parcel.readInt() != 0;
    }

    public static void writeBoolean(Parcel parcel, boolean value) {
        parcel.writeInt(value ? 1 : 0);
    }
}
