/*
 * Settings live in a static map keyed "appId_unitId": for example, app "a1" and unit "u7" give the
 * key "a1_u7", and a missing key returns null. getDefaultUnitSetting builds a fresh object on each
 * call, so changing it affects no other caller.
 */
package exquisite.properly.undo.now.casually;

import java.util.HashMap;
import java.util.Map;

/** Reward unit settings by app and unit. */
public class RewardSettingManager {
    private static final RewardSettingManager instance = new RewardSettingManager();
    public static final Map<String, RewardUnitSetting> settings = new HashMap<>();

    public static RewardSettingManager getInstance() {
        return instance;
    }

    public static synchronized RewardUnitSetting getUnitSetting(String appId, String unitId) {
        return settings.get(appId + "_" + unitId);
    }

    public static RewardUnitSetting getDefaultUnitSetting() {
        return new RewardUnitSetting();
    }
}
