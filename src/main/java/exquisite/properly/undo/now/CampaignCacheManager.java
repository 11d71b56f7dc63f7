/*
 * Process-wide cache of campaigns per unit, each stamped with its save time, with every method
 * locked on the singleton. Saving appends, so saving the same campaign twice keeps two entries.
 * Reads return new lists, expiry prunes one unit by age, and deleteCampaign removes by reference
 * across all units.
 */
package exquisite.properly.undo.now;

import exquisite.properly.undo.apparently.apparently.RewardCampaign;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/** Campaigns cached per unit with the time they were saved. Campaigns are not kept apart by ad source. */
public class CampaignCacheManager {
    private static final CampaignCacheManager instance = new CampaignCacheManager();
    public final Map<String, List<Entry>> units = new HashMap<>();

    /** A cached campaign. */
    public static final class Entry {
        public final RewardCampaign campaign;
        public final long savedAt;

        Entry(RewardCampaign campaign, long savedAt) {
            this.campaign = campaign;
            this.savedAt = savedAt;
        }
    }

    public static CampaignCacheManager getInstance() {
        return instance;
    }

    public synchronized List<RewardCampaign> getCampaigns(String unitId, int adSourceId) {
        // adSourceId is ignored, so the result is the same as getAllCampaigns for the unit.
        return getAllCampaigns(unitId);
    }

    public synchronized List<RewardCampaign> getAllCampaigns(String unitId) {
        // A new list on each call; an unknown unit gives an empty list, never null.
        List<RewardCampaign> campaigns = new ArrayList<>();
        List<Entry> entries = units.get(unitId);
        if (entries != null) {
            for (Entry entry : entries) {
                campaigns.add(entry.campaign);
            }
        }
        return campaigns;
    }

    public synchronized void saveCampaigns(String unitId, List<RewardCampaign> campaigns) {
        List<Entry> entries = units.get(unitId);
        if (entries == null) {
            entries = new ArrayList<>();
            units.put(unitId, entries);
        }
        // One timestamp covers the whole batch, so campaigns saved together expire together.
        long now = System.currentTimeMillis();
        for (RewardCampaign campaign : campaigns) {
            entries.add(new Entry(campaign, now));
        }
    }

    /** Removes the unit's campaigns saved more than maxAgeMs ago. */
    public synchronized void deleteExpiredCampaigns(long maxAgeMs, String unitId) {
        List<Entry> entries = units.get(unitId);
        if (entries == null) {
            return;
        }
        long now = System.currentTimeMillis();
        for (Iterator<Entry> it = entries.iterator(); it.hasNext(); ) {
            // The comparison is strict: with maxAgeMs 3,600,000, an entry saved 3,600,001 ms ago
            // is removed and one saved exactly 3,600,000 ms ago stays.
            if (now - it.next().savedAt > maxAgeMs) {
                it.remove();
            }
        }
    }

    public synchronized void deleteCampaign(RewardCampaign campaign) {
        for (List<Entry> entries : units.values()) {
            for (Iterator<Entry> it = entries.iterator(); it.hasNext(); ) {
                // Uses reference equality, so an equal-looking campaign object from a later
                // response is not removed; a list emptied this way stays under its unit key.
                if (it.next().campaign == campaign) {
                    it.remove();
                }
            }
        }
    }
}
