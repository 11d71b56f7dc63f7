/*
 * Orders usage stats newest first, so a sort puts the most recently used package at the front;
 * equal times compare as 0.
 */
package exquisite.artfully.util;

import android.app.usage.UsageStats;

import java.util.Comparator;

/**
 * compare two apps by their last used timestamp
 */
public final class LastUsedComparator
        implements Comparator<UsageStats> {

    @Override
    public int compare(UsageStats lhs, UsageStats rhs) {
        if (lhs.getLastTimeUsed() > rhs.getLastTimeUsed()) {
            return -1;
        }
        if (lhs.getLastTimeUsed() < rhs.getLastTimeUsed()) {
            return 1;
        }
        return 0;
    }
}
