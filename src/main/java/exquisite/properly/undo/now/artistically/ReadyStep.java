/*
 * Checks one unit's campaigns against the shared download-state map each time it is asked, so the
 * answer follows downloads that finish later. start runs the check once and calls the listener
 * synchronously, on the caller's thread, passing the unit id.
 */
package exquisite.properly.undo.now.artistically;

import exquisite.properly.undo.apparently.apparently.RewardCampaign;
import exquisite.properly.undo.now.hurriedly.ReadyListener;
import java.util.List;

/** Readiness check of one unit: every campaign's video must be downloaded (marked in DownloadStateCenter.readyMap). */
public class ReadyStep {
    public final String unitId;
    public final List<RewardCampaign> campaigns;
    public final ReadyListener listener;

    public ReadyStep(String unitId, List<RewardCampaign> campaigns, ReadyListener listener) {
        this.unitId = unitId;
        this.campaigns = campaigns;
        this.listener = listener;
    }

    /** URL of the first video not downloaded yet, or null when all are. */
    public String missingUrl() {
        java.util.Map<String, Boolean> ready = DownloadStateCenter.getInstance().readyMap;
        for (RewardCampaign campaign : campaigns) {
            String url = campaign.videoUrl;
            // A campaign without a video URL never blocks readiness. A URL counts as downloaded
            // only when the map holds Boolean.TRUE for it, and with no map at all every non-empty
            // URL is missing. An empty campaign list is ready.
            if (url != null && url.length() > 0 && (ready == null || !Boolean.TRUE.equals(ready.get(url)))) {
                return url;
            }
        }
        return null;
    }

    public void start() {
        String missing = missingUrl();
        if (missing == null) {
            listener.onReady(unitId);
        } else {
            listener.onNotReady(unitId, missing);
        }
    }
}
