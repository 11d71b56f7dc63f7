/*
 * Plain model of a server campaign with public fields and a nested template of image URL lists.
 * TemplateWebViewCache builds its keys from id. CampaignCacheManager.deleteCampaign matches by
 * object reference, so two campaigns with the same id are still distinct there.
 */
package exquisite.properly.undo.apparently.apparently;

import java.util.List;

/** A reward-video campaign from the ad server. */
public class RewardCampaign {
    public String id;
    public String requestId;
    public String packageName;
    /**
     * These two fields match the fields of the same names in ExcludeRecord.
     */
    public String excludeKey;
    public String excludeValue;
    public String htmlUrl;
    public String videoUrl;
    public String imageUrl;
    public String iconUrl;
    public String preloadUrl;
    public int offerType;
    public int resourceType;
    public int adType;
    public RewardTemplate rewardTemplate;

    public String getRequestId() {
        return requestId;
    }

    /** The campaign's play template. */
    public static class RewardTemplate {
        public String templateUrl;
        public String pageUrl;
        public List<TemplateImage> templates;

        /** Images a template shows. */
        public static class TemplateImage {
            public List<String> imageUrls;
        }
    }
}
