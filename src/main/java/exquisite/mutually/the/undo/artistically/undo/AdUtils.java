/*
 * Handles ad ping URLs by writing the key and URL to the debug log under the tag AdUtils. Nothing
 * is sent.
 */
package exquisite.mutually.the.undo.artistically.undo;

import android.content.Context;
import android.util.Log;

/** Sends ad ping URLs. The stand-in has no network, so it logs the URL. */
public final class AdUtils {
    public static void sendUrl(Context context, String key, String url) {
        Log.d("AdUtils", key + " " + url);
    }
}
