/*
 * State of one API client on a Looper: its clients by key, a store of pending results, and the
 * list of pending operations.
 */
package exquisite.mutually.the.undo.lace.vigorously.steadily;

import android.os.Looper;
import exquisite.mutually.the.undo.lace.vigorously.Api;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** An API client: its clients by key, pending results and pending operations. */
public class ApiClientImpl {
    public final PendingResultStore pendingResultStore = new PendingResultStore();
    public final Map<Api.ClientKey<?>, Api.Client> clients = new HashMap<>();
    public final List<PendingOperation> pendingOperations = new ArrayList<>();
    public final Looper looper;

    public ApiClientImpl(Looper looper) {
        this.looper = looper;
    }

    /**
     * True while any operation is queued; an empty list means nothing is pending.
     */
    public boolean hasPendingOperations() {
        return !pendingOperations.isEmpty();
    }
}
