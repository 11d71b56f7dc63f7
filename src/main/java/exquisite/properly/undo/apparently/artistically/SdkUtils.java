/*
 * Static helpers for campaign filtering. The install check asks the package manager, and both
 * install-rule checks return false for every campaign.
 */
package exquisite.properly.undo.apparently.artistically;

import android.content.Context;
import android.content.pm.PackageManager;
import exquisite.properly.undo.apparently.apparently.RewardCampaign;
import java.util.List;
import org.json.JSONArray;

/** Campaign and app helpers of the reward SDK. */
public final class SdkUtils {
    public static boolean isAppInstalled(Context context, String packageName) {
        // A null context or a null or empty package name returns false before the package manager
        // is used.
        if (context == null || packageName == null || packageName.length() == 0) {
            return false;
        }
        try {
            // Flags 0 asks for basic package info only; a NameNotFoundException means that the
            // package is not installed.
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /** Prepares server campaigns for filtering; the stand-in's campaigns need nothing. */
    public static void processCampaigns(List<RewardCampaign> campaigns) {
    }

    /** The stand-in's campaigns carry no install rules, so an installed app's campaign is not shown. */
    public static boolean canShowWhenInstalled(RewardCampaign campaign) {
        return false;
    }

    /** The stand-in's campaigns carry no retargeting rules. */
    public static boolean canRetargetWhenInstalled(RewardCampaign campaign) {
        return false;
    }

    public static String toJsonString(JSONArray array) {
        // Returns JSONArray.toString, which is compact text; a null array throws
        // NullPointerException.
        return array.toString();
    }
}
