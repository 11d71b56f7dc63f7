package adsdk.mobile.core.setting;

/** Stand-in for the ad SDK's (adsdk.mobile.core, Mintegral internals, not served) app setting: the AdChoices image, link and text. */
public class Setting {
    public String adChoiceImageUrl;
    public String adChoiceClickUrl;
    public String adChoiceInfo;
}
