/*
 * Singleton that holds download flags keyed by URL and a list of campaigns; addCampaigns appends
 * under the instance lock.
 */
package exquisite.properly.undo.now.artistically;

import exquisite.properly.undo.apparently.apparently.RewardCampaign;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** Download state of campaign resources: zips, ready resources and images, by URL. */
public class DownloadStateCenter {
    private static final DownloadStateCenter instance = new DownloadStateCenter();
    /**
     * Static, unlike zipMap and readyMap, and none of the three maps is locked here.
     */
    public static Map<String, Boolean> imageMap = new HashMap<>();
    public Map<String, Boolean> zipMap = new HashMap<>();
    public Map<String, Boolean> readyMap = new HashMap<>();
    public final List<RewardCampaign> campaigns = new ArrayList<>();

    public static DownloadStateCenter getInstance() {
        return instance;
    }

    public synchronized void addCampaigns(List<RewardCampaign> list) {
        // Appends in order without checking for duplicates; a null list throws
        // NullPointerException.
        campaigns.addAll(list);
    }
}
