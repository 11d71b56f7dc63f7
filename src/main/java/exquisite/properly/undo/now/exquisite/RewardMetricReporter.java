/*
 * Stamps the given unit id onto the caller's ReportData, overwriting any earlier value, and then
 * inserts the record through the EventReportDao built on the context's CommonDbHelper.
 */
package exquisite.properly.undo.now.exquisite;

import android.content.Context;
import exquisite.properly.undo.apparently.apparently.ReportData;
import exquisite.properly.undo.apparently.the.CommonDbHelper;
import exquisite.properly.undo.apparently.the.EventReportDao;

/** Stores a unit's metric report with the other event reports. */
public final class RewardMetricReporter {
    public static void report(ReportData data, Context context, String unitId) {
        data.unitId = unitId;
        EventReportDao.getInstance(CommonDbHelper.getInstance(context)).insert(data);
    }
}
