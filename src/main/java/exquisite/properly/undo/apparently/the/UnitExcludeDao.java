/*
 * Lazy singleton that maps unit ids to lists of excluded campaign ids under the instance lock;
 * deleteByUnitId drops a unit's whole list at once.
 */
package exquisite.properly.undo.apparently.the;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** Campaign ids excluded per unit. */
public class UnitExcludeDao {
    private static UnitExcludeDao instance;
    public final CommonDbHelper helper;
    public final Map<String, List<String>> campaignIds = new HashMap<>();

    private UnitExcludeDao(CommonDbHelper helper) {
        this.helper = helper;
    }

    public static synchronized UnitExcludeDao getInstance(CommonDbHelper helper) {
        if (instance == null) {
            instance = new UnitExcludeDao(helper);
        }
        return instance;
    }

    public synchronized void deleteByUnitId(String unitId) {
        campaignIds.remove(unitId);
    }

    public synchronized List<String> getCampaignIds(String unitId) {
        List<String> ids = campaignIds.get(unitId);
        // Always returns a new list, which is empty for an unknown unit, so callers can change it
        // without touching the stored list.
        return ids == null ? new ArrayList<String>() : new ArrayList<>(ids);
    }
}
