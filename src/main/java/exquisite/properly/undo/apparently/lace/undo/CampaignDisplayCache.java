/*
 * Two static collections with no synchronization here; sessionCampaigns holds untyped objects.
 */
package exquisite.properly.undo.apparently.lace.undo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** Campaign ids shown per unit, and the campaigns of the current session. */
public final class CampaignDisplayCache {
    public static Map<String, List<String>> displayCampaignIds = new HashMap<>();
    public static List<Object> sessionCampaigns = new ArrayList<>();
}
