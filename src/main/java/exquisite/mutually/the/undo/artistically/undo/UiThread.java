/*
 * One shared Handler on the main looper, for posting work to the UI thread.
 */
package exquisite.mutually.the.undo.artistically.undo;

import android.os.Handler;
import android.os.Looper;

/** The main-thread handler. */
public final class UiThread {
    public static final Handler handler = new Handler(Looper.getMainLooper());
}
