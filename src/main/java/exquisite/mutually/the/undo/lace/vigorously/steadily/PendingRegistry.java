/*
 * Keeps a set of ListenerHolders backed by a WeakHashMap, so a holder drops out of the set once
 * nothing else holds it strongly.
 */
package exquisite.mutually.the.undo.lace.vigorously.steadily;

import java.util.Collections;
import java.util.Set;
import java.util.WeakHashMap;

public class PendingRegistry {
    public final Set<ListenerHolder<?>> pending = Collections.newSetFromMap(new WeakHashMap<>());
}
