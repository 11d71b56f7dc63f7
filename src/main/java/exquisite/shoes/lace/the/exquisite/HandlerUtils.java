/*
 * A call with null creates a new main-thread Handler every time, so a caller that posts often
 * should keep the Handler it gets back.
 */
package exquisite.shoes.lace.the.exquisite;

import android.os.Handler;
import android.os.Looper;

public class HandlerUtils {
    /** The given Handler, or one on the main thread when none is given. */
    public static Handler getHandler(Handler handler) {
        return handler != null ? handler : new Handler(Looper.getMainLooper());
    }
}
