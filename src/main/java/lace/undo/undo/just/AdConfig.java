/*
 * Reads d_done_page_ad_enabled from RemoteConfig on each call, with Boolean.TRUE as the fallback
 * value.
 */
package lace.undo.undo.just;

import ads.sdk.core.interstitial.RemoteConfig;

/**
 * Whether the app shows its own ads on the done pages: the ad setting of the remote config, on
 * unless the config turns it off.
 */
public class AdConfig {

    public static boolean isAdEnabled() {
        return RemoteConfig.get("d_done_page_ad_enabled", Boolean.TRUE);
    }
}
