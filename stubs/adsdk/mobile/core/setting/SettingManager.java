package adsdk.mobile.core.setting;

import java.util.HashMap;
import java.util.Map;

/** Stand-in for the ad SDK's (adsdk.mobile.core, Mintegral internals, not served) app settings by app id. */
public class SettingManager {
    private static final SettingManager instance = new SettingManager();
    public static final Map<String, Setting> settings = new HashMap<>();

    public static SettingManager getInstance() {
        return instance;
    }

    public static synchronized Setting getSetting(String appId) {
        return settings.get(appId);
    }
}
