/*
 * Immutable pair of a campaign id and a package name. SdkController keeps a list of these and
 * parses the ids as numbers.
 */
package exquisite.properly.undo.apparently.apparently;

/** A campaign whose app is installed. */
public class InstalledCampaign {
    public final String campaignId;
    public final String packageName;

    public InstalledCampaign(String campaignId, String packageName) {
        this.campaignId = campaignId;
        this.packageName = packageName;
    }
}
