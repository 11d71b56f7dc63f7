/*
 * A single static helper that asks the system ConnectivityManager about the active network.
 */
package exquisite.properly.undo.apparently.artistically;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/** Device facts the reports carry. */
public final class DeviceInfo {
    /** ConnectivityManager type of the active network, or -1 when there is none. */
    public static int getNetworkType(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A missing ConnectivityManager is handled like having no active network, so neither case
        // throws.
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        return info == null ? -1 : info.getType();
    }
}
