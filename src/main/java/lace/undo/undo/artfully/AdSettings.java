/*
 * Each getter builds a key from the placement and a fixed suffix, and returns the RemoteConfig
 * value with def as the fallback.
 */
package lace.undo.undo.artfully;

import ads.sdk.core.interstitial.RemoteConfig;

/**
 * Per-placement ad settings from the remote config, each with the caller's default.
 */
public class AdSettings {
    /**
     * For placement d_done_page the key is d_done_page_admob_id; the other getters differ only in
     * the suffix.
     */
    public static String getAdmobId(String placement, String def) {
        return RemoteConfig.get(placement + "_admob_id", def);
    }

    public static String getFacebookId(String placement, String def) {
        return RemoteConfig.get(placement + "_facebook_id", def);
    }

    public static int getHorizontalMargin(String placement, int def) {
        return RemoteConfig.get(placement + "_horizontal_margin", def);
    }

    public static int getBottomMargin(String placement, int def) {
        return RemoteConfig.get(placement + "_bottom_margin", def);
    }
}
