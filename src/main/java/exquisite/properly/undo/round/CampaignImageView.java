/*
 * An image view that shows an ad-choice badge and opens its click link when tapped. setCampaign
 * takes the image and click URLs from a Campaign's adChoice, or from the app-wide Setting when
 * those are missing. It then asks ImageLoader to fetch the image through a
 * CampaignImageViewCallback, which sets the bitmap. The clickUrl field is shared: setCampaign
 * writes it and performClick reads it.
 */
package exquisite.properly.undo.round;

import android.content.Context;
import android.text.TextUtils;

import exquisite.properly.undo.shoes.AdData;
import adsdk.mobile.core.internal.campaign.Campaign;
import adsdk.mobile.core.internal.controller.SdkController;
import adsdk.mobile.core.internal.image.loader.ImageLoader;
import adsdk.mobile.core.internal.util.LinkUtils;
import adsdk.mobile.core.setting.Setting;
import adsdk.mobile.core.setting.SettingManager;

public class CampaignImageView extends RecyclingImageView {
    public Context context;
    public String clickUrl = "";
    public String campaignImageUrl = "";

    public static String tag() {
        return "MTGAdChoice";
    }

    public CampaignImageView(Context context) {
        super(context);
        this.context = context;
        setScaleType(ScaleType.FIT_CENTER);
        setClickable(true);
    }

    @Override
    public boolean performClick() {
        if (!TextUtils.isEmpty(clickUrl)) {
            LinkUtils.openUrl(context, clickUrl);
        }
        // Reports the click as handled even when clickUrl is empty, and super.performClick is not
        // called.
        return true;
    }

    public void setCampaign(AdData ad) {
        boolean valid = false;
        // Ads that are not a Campaign leave the view and both URL fields unchanged.
        if (ad instanceof Campaign) {
            Campaign campaign = (Campaign) ad;
            // The assignments inside the condition run in order as the && chain proceeds. So
            // campaignImageUrl and clickUrl keep whatever was read before the first empty value,
            // even when the check fails.
            if (campaign != null && null != campaign.adChoice
                    && !TextUtils.isEmpty((campaignImageUrl = campaign.adChoice.imageUrl))
                    && !TextUtils.isEmpty((clickUrl = campaign.adChoice.clickUrl))
                    && !TextUtils.isEmpty(campaign.adChoice.info)) {
                valid = true;
            }
            if (!valid) {
                /** the campaign has no usable ad choice, use the app's setting. */
                SettingManager.getInstance();
                Setting setting = SettingManager.getSetting(SdkController.getInstance().getAppId());
                // The fallback overwrites both URL fields the same way, so after a failed check
                // they may hold setting values rather than campaign values.
                if (setting != null && !TextUtils.isEmpty((campaignImageUrl = setting.adChoiceImageUrl))
                        && !TextUtils.isEmpty((clickUrl = setting.adChoiceClickUrl))
                        && !TextUtils.isEmpty(setting.adChoiceInfo)) {
                    valid = true;
                }
            }
            // The URL is stored whether or not a valid pair was found, so RecyclingImageView can
            // later reload from it.
            setImageUrl(campaignImageUrl);
            if (valid && null != context){
                ImageLoader.getInstance(context)
                        .loadImage(campaignImageUrl, new CampaignImageViewCallback(this));
            }
        }
    }

}
