package exquisite.mutually.the.undo.artistically.undo;

import android.os.IInterface;

/** The GASS signal service interface. */
public interface SignalService extends IInterface {
}
