/*
 * Maps pending task sources to a flag in a synchronized map with weak keys; TaskCleanupListener
 * removes a source once its task completes.
 */
package exquisite.mutually.the.undo.lace.vigorously.steadily;

import exquisite.mutually.the.undo.mutually.CompletionSource;
import java.util.Collections;
import java.util.Map;
import java.util.WeakHashMap;

/** Tasks of API calls still pending, with whether each is to be cancelled on disconnect. */
public class ResultTracker {
    public final Map<CompletionSource<?>, Boolean> pendingTasks =
            Collections.synchronizedMap(new WeakHashMap<CompletionSource<?>, Boolean>());
}
