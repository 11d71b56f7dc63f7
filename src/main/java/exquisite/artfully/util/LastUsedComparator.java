package exquisite.artfully.util;

import android.app.usage.UsageStats;

import java.util.Comparator;

/**
 * compare two apps by their last used timestamp
 */
public final class LastUsedComparator
        implements Comparator<UsageStats> {

    /**
     * Sorts by most recent use first. Equal timestamps compare as 0.
     */
    @Override
    public int compare(UsageStats paramUsageStats1, UsageStats paramUsageStats2) {
        if (paramUsageStats1.getLastTimeUsed() > paramUsageStats2.getLastTimeUsed()) {
            return -1;
        }
        if (paramUsageStats1.getLastTimeUsed() < paramUsageStats2.getLastTimeUsed()) {
            return 1;
        }
        return 0;
    }
}
