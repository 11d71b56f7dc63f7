/*
 * Singleton list of ExcludeRecords, guarded by the instance lock. Records are inserted, looked up
 * by campaign id, pruned once they are older than a day, and turned into numeric ids. The helper
 * passed on the first getInstance call is kept, and helpers passed later are ignored.
 */
package exquisite.properly.undo.apparently.the;

import exquisite.properly.undo.apparently.apparently.ExcludeRecord;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/** Campaigns to exclude from requests; a record expires a day after it was made. */
public class CampaignExcludeDao {
    /**
     * One day in milliseconds: 24 × 60 × 60 × 1000 = 86,400,000.
     */
    public static final long EXPIRY_MS = 24L * 60 * 60 * 1000;
    private static CampaignExcludeDao instance;
    public final CommonDbHelper helper;
    public final List<ExcludeRecord> records = new ArrayList<>();

    private CampaignExcludeDao(CommonDbHelper helper) {
        this.helper = helper;
    }

    public static synchronized CampaignExcludeDao getInstance(CommonDbHelper helper) {
        if (instance == null) {
            instance = new CampaignExcludeDao(helper);
        }
        return instance;
    }

    public synchronized void removeExpired() {
        long now = System.currentTimeMillis();
        for (Iterator<ExcludeRecord> it = records.iterator(); it.hasNext(); ) {
            // The comparison is strict, so a record exactly 86,400,000 ms old is kept; a
            // createTime in the future gives a negative age and is kept too.
            if (now - it.next().createTime > EXPIRY_MS) {
                it.remove();
            }
        }
    }

    public synchronized boolean contains(String campaignId) {
        for (ExcludeRecord record : records) {
            // A null argument matches nothing; duplicate records are allowed, and the first match
            // is enough.
            if (record.campaignId != null && record.campaignId.equals(campaignId)) {
                return true;
            }
        }
        return false;
    }

    public synchronized void insert(ExcludeRecord record) {
        records.add(record);
    }

    /** Numeric ids of the excluded campaigns. */
    public synchronized long[] getExcludeIds() {
        List<Long> ids = new ArrayList<>();
        for (ExcludeRecord record : records) {
            try {
                // Ids that are null or not numbers are skipped, so the array can be shorter than
                // records.
                ids.add(Long.parseLong(record.campaignId));
            } catch (NumberFormatException e) {
            }
        }
        // The values are copied into a primitive array because List<Long> cannot be turned into
        // long[] directly.
        long[] result = new long[ids.size()];
        for (int i = 0; i < result.length; i++) {
            result[i] = ids.get(i);
        }
        return result;
    }
}
