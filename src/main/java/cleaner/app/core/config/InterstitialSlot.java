/*
 * Builds the ordered source list for the "d_interstitial" placement, as a fresh list on every
 * call.
 */
package cleaner.app.core.config;

import cleaner.app.core.ads.AdSource;

import java.util.ArrayList;
import java.util.List;

import toolkit.ads.slot.helper.AdSlotHelper;

/**
 * The waterfall of the full-screen ad.
 */
public class InterstitialSlot {
    public static List<AdSource> getSources() {
        ArrayList<AdSource> configs = new ArrayList<>();
        // The first two sources are added through the helper, and only when their remote switches
        // are on (default on). The last two are always appended, so the list is never empty.
        if (AdSettings.isFacebookEnabled("d_interstitial", true)) {
            AdSlotHelper.addSource("facebook", "d_interstitial", "YOUR_FACEBOOK_PLACEMENT_ID", configs);
        }
        if (AdSettings.isAdmobEnabled("d_interstitial", true)) {
            AdSlotHelper.addSource("admob", "d_interstitial", "YOUR_ADMOB_UNIT_ID", configs);
        }
        configs.add(new AdSource("mobivista", "d_interstitial", "YOUR_MOBVISTA_UNIT_ID"));
        configs.add(new AdSource("inmobi", "d_interstitial", 0L));
        return configs;
    }
}
