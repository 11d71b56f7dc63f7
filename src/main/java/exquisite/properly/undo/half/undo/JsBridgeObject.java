/*
 * Declares two setters through which the unit id and the RewardUnitSetting reach a bridge object.
 */
package exquisite.properly.undo.half.undo;

import exquisite.properly.undo.now.casually.RewardUnitSetting;

/** Object a template web view's JS bridge talks to. */
public interface JsBridgeObject {
    void setUnitId(String unitId);

    void setRewardUnitSetting(RewardUnitSetting setting);
}
