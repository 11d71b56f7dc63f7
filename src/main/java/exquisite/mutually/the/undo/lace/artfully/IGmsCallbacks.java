package exquisite.mutually.the.undo.lace.artfully;

import android.os.IInterface;

/** Callbacks of the Play services service broker. */
public interface IGmsCallbacks extends IInterface {
}
