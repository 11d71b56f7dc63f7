package exquisite.mutually.the.undo.lace.artfully.nearly;

import android.os.Parcel;

/**
 * Exception thrown on a bad parcel, reporting the parcel's position and size.
 */
public class BadParcelException extends RuntimeException {
    public BadParcelException(String fieldName, Parcel parcel) {
        // The message adds the current position and total size, e.g. "account Parcel: pos=8
        // size=4".
        super(fieldName +
                " Parcel: pos=" + parcel.dataPosition() +
                " size=" + parcel.dataSize());
    }
}
