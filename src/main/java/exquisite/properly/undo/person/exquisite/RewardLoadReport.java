/*
 * Only writes one debug log line tagged RewardLoadReport with the unit and campaign ids. context
 * is not used, and campaign must not be null.
 */
package exquisite.properly.undo.person.exquisite;

import android.content.Context;
import exquisite.properly.undo.apparently.apparently.RewardCampaign;
import exquisite.the.the.undo.LogUtil;

/** Reports a successful reward load. */
public final class RewardLoadReport {
    public static void reportLoadSuccess(Context context, RewardCampaign campaign, String unitId) {
        LogUtil.debug("RewardLoadReport", "load success unit " + unitId + " campaign " + campaign.id);
    }
}
