/*
 * Lazy singleton queue of ReportData held in memory. Reports are appended under the instance lock,
 * and the first helper passed is kept.
 */
package exquisite.properly.undo.apparently.the;

import exquisite.properly.undo.apparently.apparently.ReportData;
import java.util.ArrayList;
import java.util.List;

/** Event reports waiting to be sent. */
public class EventReportDao {
    private static EventReportDao instance;
    public final CommonDbHelper helper;
    /**
     * An ArrayList appends in call order, so reports keep the order in which they were inserted.
     */
    public final List<ReportData> reports = new ArrayList<>();

    private EventReportDao(CommonDbHelper helper) {
        this.helper = helper;
    }

    public static synchronized EventReportDao getInstance(CommonDbHelper helper) {
        if (instance == null) {
            instance = new EventReportDao(helper);
        }
        return instance;
    }

    public synchronized void insert(ReportData data) {
        reports.add(data);
    }
}
