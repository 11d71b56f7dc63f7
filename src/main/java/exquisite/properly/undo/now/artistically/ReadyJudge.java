/*
 * Process-wide registry of readiness checks keyed by unit id, reached through getInstance.
 * addCheck stores a ReadyStep but does not run it, and it replaces any earlier step for the same
 * unit. isReady evaluates the stored step against the current download state on every call. All
 * three methods share the instance lock.
 */
package exquisite.properly.undo.now.artistically;

import android.content.Context;
import exquisite.properly.undo.apparently.apparently.RewardCampaign;
import exquisite.properly.undo.now.hurriedly.ReadyListener;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** Keeps the readiness check of each unit. */
public class ReadyJudge {
    private static final ReadyJudge instance = new ReadyJudge();
    public final Map<String, ReadyStep> steps = new HashMap<>();

    public static ReadyJudge getInstance() {
        return instance;
    }

    public synchronized void addCheck(Context context, String unitId, List<RewardCampaign> campaigns, int type,
            ReadyListener listener) {
        steps.put(unitId, new ReadyStep(unitId, campaigns, listener));
    }

    /** Whether the unit's campaigns are all ready (adType is 94 for reward video, 287 for interstitial video). */
    public synchronized boolean isReady(int adType, String unitId) {
        ReadyStep step = steps.get(unitId);
        // A unit that was never added counts as not ready, and adType does not change the result.
        return step != null && step.missingUrl() == null;
    }

    public synchronized ReadyStep getStep(String unitId) {
        return steps.get(unitId);
    }
}
