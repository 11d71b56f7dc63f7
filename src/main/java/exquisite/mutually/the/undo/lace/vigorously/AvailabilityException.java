/*
 * Checked exception about API availability; it holds a map from each API's key to that API's
 * ConnectionResult.
 */
package exquisite.mutually.the.undo.lace.vigorously;

import android.support.v4.util.ArrayMap;
import com.google.android.gms.common.ConnectionResult;
import exquisite.mutually.the.undo.lace.vigorously.steadily.ApiKey;

/** Thrown when some APIs are not available; holds the connection result of each. */
public class AvailabilityException extends Exception {
    public final ArrayMap<ApiKey<?>, ConnectionResult> results;

    public AvailabilityException(ArrayMap<ApiKey<?>, ConnectionResult> results) {
        this.results = results;
    }
}
