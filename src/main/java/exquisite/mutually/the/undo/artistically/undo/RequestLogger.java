/*
 * Writes one verbose line per outgoing ad request under the "Ads" tag; logRequest itself does not
 * consult isEnabled.
 */
package exquisite.mutually.the.undo.artistically.undo;

import android.util.Log;
import java.util.Map;

/** Logs outgoing ad requests when verbose logging is on. */
public class RequestLogger {
    public final Object tag;

    public RequestLogger(Object tag) {
        this.tag = tag;
    }

    public static boolean isEnabled() {
        return Log.isLoggable("Ads", Log.VERBOSE);
    }

    public void logRequest(String url, String method, Map<String, String> headers, byte[] body) {
        // Logs the body size and never its contents; a null body adds nothing. Example: POST with
        // a 120-byte body gives "POST <url> <headers> 120 bytes".
        Log.v("Ads", method + " " + url + " " + headers + (body == null ? "" : " " + body.length + " bytes"));
    }
}
