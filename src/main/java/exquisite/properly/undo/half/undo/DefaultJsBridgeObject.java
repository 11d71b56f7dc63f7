/*
 * Holds the owner and the campaign given at construction, plus a unit id and a unit setting, which
 * stay null until their setters are called.
 */
package exquisite.properly.undo.half.undo;

import exquisite.properly.undo.apparently.apparently.RewardCampaign;
import exquisite.properly.undo.now.casually.RewardUnitSetting;

/** JS bridge object of a campaign's template web view. */
public class DefaultJsBridgeObject implements JsBridgeObject {
    /**
     * Typed as Object; this class only stores it.
     */
    public final Object owner;
    public final RewardCampaign campaign;
    public String unitId;
    public RewardUnitSetting setting;

    public DefaultJsBridgeObject(Object owner, RewardCampaign campaign) {
        this.owner = owner;
        this.campaign = campaign;
    }

    @Override
    public void setUnitId(String unitId) {
        this.unitId = unitId;
    }

    @Override
    public void setRewardUnitSetting(RewardUnitSetting setting) {
        this.setting = setting;
    }
}
