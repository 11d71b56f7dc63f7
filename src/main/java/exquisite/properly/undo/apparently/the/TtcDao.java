/*
 * Lazy singleton that stores ttc text per unit together with a save time per unit. getTtcIds
 * returns null for a unit with no entry.
 */
package exquisite.properly.undo.apparently.the;

import java.util.HashMap;
import java.util.Map;

/** Campaign ids each unit has recently shown ("ttc"), as the JSON text sent with requests. */
public class TtcDao {
    public static final long EXPIRY_MS = 24L * 60 * 60 * 1000;
    private static TtcDao instance;
    public final CommonDbHelper helper;
    public final Map<String, String> ttcIds = new HashMap<>();
    /**
     * Runs parallel to ttcIds by unit id; clearExpired only looks at units that have a save time
     * here.
     */
    public final Map<String, Long> savedAt = new HashMap<>();

    private TtcDao(CommonDbHelper helper) {
        this.helper = helper;
    }

    public static synchronized TtcDao getInstance(CommonDbHelper helper) {
        if (instance == null) {
            instance = new TtcDao(helper);
        }
        return instance;
    }

    public synchronized void clearExpired() {
        long now = System.currentTimeMillis();
        // Iterates over a copy, so removing from savedAt inside the loop does not throw
        // ConcurrentModificationException.
        for (String unitId : new HashMap<>(savedAt).keySet()) {
            // Strictly greater than 86,400,000 ms: a unit saved 25 hours ago is removed, and one
            // saved exactly 24 hours ago is kept.
            if (now - savedAt.get(unitId) > EXPIRY_MS) {
                savedAt.remove(unitId);
                ttcIds.remove(unitId);
            }
        }
    }

    public synchronized String getTtcIds(String unitId) {
        return ttcIds.get(unitId);
    }
}
