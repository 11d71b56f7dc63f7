/*
 * Builds per-placement keys by appending a fixed suffix to the placement name, then reads them
 * from the remote config.
 */
package cleaner.app.core.config;

import ads.sdk.core.interstitial.RemoteConfig;

/**
 * Ad switches and numbers of the tip screens, from the remote config with the caller's default.
 */
public class AdSettings {
    public static boolean isFacebookEnabled(String placement, boolean def) {
        // Each placement gets its own switch key; def answers when the key is absent.
        return RemoteConfig.get(placement + "_facebook_enabled", def);
    }

    public static boolean isAdmobEnabled(String placement, boolean def) {
        return RemoteConfig.get(placement + "_admob_enabled", def);
    }

    public static int getInt(String key, int def) {
        return RemoteConfig.get(key, def);
    }
}
