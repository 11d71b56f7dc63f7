/*
 * Process-wide singleton for the SDK's context, app id and app key, plus a static list of the
 * campaigns whose apps are installed. getInstalledIds turns that list into numeric ids, and
 * syncInstalledCampaigns prunes the entries whose package the package manager no longer finds.
 */
package exquisite.properly.undo.apparently.exquisite;

import android.content.Context;
import exquisite.properly.undo.apparently.apparently.InstalledCampaign;
import exquisite.properly.undo.apparently.artistically.SdkUtils;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/** The reward SDK's app context, app id and key, and the campaigns whose apps are installed. */
public class SdkController {
    private static final SdkController instance = new SdkController();
    /**
     * Static and mutable, so any code can replace the list or add to it; the two methods here read
     * it and prune it.
     */
    public static List<InstalledCampaign> installedCampaigns = new ArrayList<>();
    public Context context;
    public String appId;
    public String appKey;

    public static SdkController getInstance() {
        return instance;
    }

    public String getAppId() {
        return appId;
    }

    public String getAppKey() {
        return appKey;
    }

    /** Ids of the installed campaigns that are numbers. */
    public static synchronized List<Long> getInstalledIds() {
        List<Long> ids = new ArrayList<>();
        for (InstalledCampaign campaign : installedCampaigns) {
            try {
                // Ids that are not numbers are skipped silently; for example, ids "42" and "abc"
                // give [42].
                ids.add(Long.parseLong(campaign.campaignId));
            } catch (NumberFormatException e) {
            }
        }
        return ids;
    }

    /** Drops the installed campaigns whose app is no longer installed. */
    public synchronized void syncInstalledCampaigns() {
        for (Iterator<InstalledCampaign> it = installedCampaigns.iterator(); it.hasNext(); ) {
            // Entries are removed in place through the iterator, which avoids a
            // ConcurrentModificationException during the loop.
            if (context == null || !SdkUtils.isAppInstalled(context, it.next().packageName)) {
                it.remove();
            }
        }
    }
}
