package exquisite.mutually.the.undo.artistically.undo;

import android.os.IInterface;

/** Remote listener for streamed ad responses. */
public interface NonagonStreamingResponseListener extends IInterface {
}
