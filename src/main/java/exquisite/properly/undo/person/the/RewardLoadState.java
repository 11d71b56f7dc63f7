/*
 * Static state shared by all reward loads: a public session id and a lock-guarded map of offsets
 * per unit. A unit whose offset was never set reads as offset 0.
 */
package exquisite.properly.undo.person.the;

import java.util.HashMap;
import java.util.Map;

/** Paging offset per unit and the current session id of the reward loads. */
public final class RewardLoadState {
    public static String sessionId;
    private static final Map<String, Integer> offsets = new HashMap<>();

    public static synchronized int getOffset(String unitId) {
        Integer offset = offsets.get(unitId);
        return offset == null ? 0 : offset;
    }

    public static synchronized void setOffset(String unitId, int offset) {
        offsets.put(unitId, offset);
    }
}
