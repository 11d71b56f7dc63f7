/*
 * Mutable record of one event report with public fields; EventReportDao queues these records.
 */
package exquisite.properly.undo.apparently.apparently;

/** One event report of the SDK. */
public class ReportData {
    public String key;
    public int result;
    public String time;
    public String url;
    public String campaignId;
    public String unitId;
    public String reason;
    public String type;
    public int networkType;
    public String iconUrl;
    public String requestId;
    public String adTypeFlag;

    public ReportData() {
    }

    /**
     * Sets the eight core fields, which leaves networkType at 0 and iconUrl, requestId and
     * adTypeFlag null.
     */
    public ReportData(String key, int result, String time, String url, String campaignId, String unitId,
            String reason, String type) {
        this.key = key;
        this.result = result;
        this.time = time;
        this.url = url;
        this.campaignId = campaignId;
        this.unitId = unitId;
        this.reason = reason;
        this.type = type;
    }
}
