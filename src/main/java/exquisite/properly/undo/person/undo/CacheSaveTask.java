/*
 * Runs after a load response to save the filtered campaigns in the campaign cache under the
 * loader's unit id. It then sorts every campaign of the raw response by whether its package is
 * installed on the device. Installed ones are appended to the shared installed-campaign list of
 * SdkController, which is synced once at the end if anything was added. The others get an exclude
 * record unless their id is already stored. Expired exclude records are purged before any new one
 * is written.
 */
package exquisite.properly.undo.person.undo;

import exquisite.properly.undo.apparently.apparently.ExcludeRecord;
import exquisite.properly.undo.apparently.apparently.InstalledCampaign;
import exquisite.properly.undo.apparently.artistically.SdkUtils;
import exquisite.properly.undo.apparently.the.CommonDbHelper;
import exquisite.properly.undo.apparently.the.CampaignExcludeDao;
import exquisite.properly.undo.now.CampaignCacheManager;

import java.util.ArrayList;
import java.util.List;

/**
 * Stores loaded campaigns and records installed or excluded ones.
 */
public final class CacheSaveTask implements Runnable {
    /**
     * Loader whose unit id and context key the cache write and the database helpers.
     */
    public final RewardAdLoader loader;
    /**
     * Filtered campaigns to cache; a null or empty list skips the cache write.
     */
    public final List campaigns;
    /**
     * Raw server response; its full campaign list, not the filtered one, drives the installed and
     * exclude bookkeeping.
     */
    public final exquisite.properly.undo.apparently.apparently.CampaignResponse response;

    public CacheSaveTask(RewardAdLoader loader, List campaigns, exquisite.properly.undo.apparently.apparently.CampaignResponse response) {
        this.loader = loader;
        this.campaigns = campaigns;
        this.response = response;
    }

    /**
     * The exclude purge and the loop run even when there is nothing to cache, so every load
     * response reaches them.
     */
    @Override
    public final void run() {
        int count;
        RewardAdLoader target;
        if (this.campaigns != null && this.campaigns.size() > 0) {
            count = this.campaigns.size();
            String sizeLog = "onload 把广告存在本地 size:" + count;
            target = this.loader;
            String unitId = target.unitId;
            if (CampaignCacheManager.getInstance() != null) {
                CampaignCacheManager.getInstance().saveCampaigns(unitId, this.campaigns);
            }
        }

        // Expired exclude records are dropped before the loop below calls contains, so that check
        // runs against the purged table.
        CampaignExcludeDao.getInstance(CommonDbHelper.getInstance(this.loader.context)).removeExpired();
        if (this.response != null) {
            ArrayList<exquisite.properly.undo.apparently.apparently.RewardCampaign> unloadedCampaigns = this.response.campaigns;
            if (unloadedCampaigns != null && unloadedCampaigns.size() > 0) {
                target = this.loader;
                List responseCampaigns = this.response.campaigns;
                if (target.context != null) {
                    if (responseCampaigns != null && responseCampaigns.size() != 0) {
                        CampaignExcludeDao excludeDao = CampaignExcludeDao.getInstance(CommonDbHelper.getInstance(target.context));
                        // Set once any installed campaign is appended, so the sync below runs at
                        // most once per response instead of once per campaign.
                        boolean installedAdded = false;

                        for (int i = 0; i < responseCampaigns.size(); ++i) {
                            exquisite.properly.undo.apparently.apparently.RewardCampaign campaign = (exquisite.properly.undo.apparently.apparently.RewardCampaign) responseCampaigns.get(i);
                            if (campaign != null) {
                                if (SdkUtils.isAppInstalled(target.context, campaign.packageName)) {
                                    // When the shared list is null, an installed campaign is
                                    // neither recorded nor excluded, because the else branch is
                                    // not reached.
                                    if (exquisite.properly.undo.apparently.exquisite.SdkController.installedCampaigns != null) {
                                        InstalledCampaign installedCampaign = new InstalledCampaign(campaign.id, campaign.packageName);
                                        exquisite.properly.undo.apparently.exquisite.SdkController.installedCampaigns.add(installedCampaign);
                                        installedAdded = true;
                                    }
                                } else if (excludeDao != null && !excludeDao.contains(campaign.id)) {
                                    ExcludeRecord record = new ExcludeRecord();
                                    record.campaignId = campaign.id;
                                    record.excludeKey = campaign.excludeKey;
                                    record.excludeValue = campaign.excludeValue;
                                    record.state = 0;
                                    record.type = 0;
                                    // Create time is wall-clock milliseconds at insertion.
                                    record.createTime = System.currentTimeMillis();
                                    excludeDao.insert(record);
                                }
                            }
                        }

                        if (installedAdded) {
                            exquisite.properly.undo.apparently.exquisite.SdkController.getInstance().syncInstalledCampaigns();
                        }

                    }
                }
            }
        }
    }
}
