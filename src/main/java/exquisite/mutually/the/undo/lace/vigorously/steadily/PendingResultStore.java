/*
 * Tracks a client's pending results in a set whose keys are held weakly.
 */
package exquisite.mutually.the.undo.lace.vigorously.steadily;

import com.google.android.gms.common.api.internal.BasePendingResult;
import java.util.Collections;
import java.util.Set;
import java.util.WeakHashMap;

/** Pending results of a client; a released result leaves the store. */
public class PendingResultStore {
    /**
     * With weak keys, a result that nothing else references can drop out even if removalCallback
     * never runs; the synchronized wrapper makes single add and remove calls thread-safe.
     */
    public final Set<BasePendingResult<?>> results =
            Collections.synchronizedSet(Collections.newSetFromMap(new WeakHashMap<BasePendingResult<?>, Boolean>()));
    public final BasePendingResult.ReleaseCallback removalCallback = result -> results.remove(result);
}
