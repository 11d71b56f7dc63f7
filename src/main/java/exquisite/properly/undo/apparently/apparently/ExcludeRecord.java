/*
 * Has public fields only. CampaignExcludeDao stores these records, matches them on campaignId and
 * expires them by createTime in milliseconds.
 */
package exquisite.properly.undo.apparently.apparently;

/** A campaign the ad server is asked to leave out. */
public class ExcludeRecord {
    public String campaignId;
    public String excludeKey;
    public String excludeValue;
    public int state;
    public int type;
    public long createTime;
}
