/*
 * Static map of settings by app id. getSetting returns null for an unknown id, and
 * getDefaultSetting supplies a fresh Setting.
 */
package exquisite.properly.undo.exquisite;

import java.util.HashMap;
import java.util.Map;

/** App settings of the reward SDK by app id. */
public class SettingManager {
    private static final SettingManager instance = new SettingManager();
    public static final Map<String, Setting> settings = new HashMap<>();

    public static SettingManager getInstance() {
        return instance;
    }

    public static synchronized Setting getSetting(String appId) {
        return settings.get(appId);
    }

    public static Setting getDefaultSetting() {
        // Returns a new object on each call, so a change to one default does not reach others.
        return new Setting();
    }
}
