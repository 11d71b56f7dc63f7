/*
 * Appends one ad source, built from the network, placement and default id, to the caller's list,
 * with no check for duplicates.
 */
package toolkit.ads.slot.helper;

import cleaner.app.core.ads.AdSource;

import java.util.List;

public class AdSlotHelper {
    /** Adds the network's entry for the placement; AdConfig resolves the unit id by placement. */
    public static void addSource(String network, String placement, String defaultId, List<AdSource> list) {
        list.add(new AdSource(network, placement, defaultId));
    }
}
