/*
 * Drives the video campaigns of one ad unit from request to playback. load first reuses cached
 * campaigns, and when fewer than the unit's vcn are cached it fetches ttc and exclude ids on a
 * worker thread raced against a 90 s timeout, after which loadFromServer builds the request. The
 * server response enters through onLoadResponse, which filters campaigns, advances the paging
 * offset, caches them through CacheSaveTask and starts the zip, H5, image and template downloads.
 * The nested listeners report back through onResourceFailed or by posting numbered messages to the
 * main-thread handler, which turns them into RewardLoadListener callbacks and builds template web
 * views. Readiness is judged by ReadyJudge against the cached campaigns, and show launches the
 * video activity.
 */
package exquisite.properly.undo.person.undo;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.webkit.WebView;

import com.mintegral.msdk.mtgjscommon.windvane.WindVaneWebView;
import com.mintegral.msdk.reward.player.MTGRewardVideoActivity;

import exquisite.properly.undo.apparently.artistically.SdkUtils;
import exquisite.properly.undo.apparently.the.EventReportDao;
import exquisite.properly.undo.half.undo.DefaultJsBridgeObject;
import exquisite.properly.undo.half.undo.JsBridgeObject;
import exquisite.properly.undo.now.CampaignCacheManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;

/**
 * Loads reward video campaigns, prepares their resources and starts playback.
 */
public final class RewardAdLoader implements RewardAdapter {

    /**
     * Application context taken in the constructor; it stays null if that call failed, which load
     * and loadFromServer turn into a Context is null failure.
     */
    public Context context;
    /**
     * Set by show and kept after it returns; in this class only show's own failure paths call it.
     */
    public RewardPlayListener playListener;
    /**
     * Keys the campaign cache, the saved offset, the exclude tables and the ReadyJudge checks; a
     * null or empty value makes load fail and readiness checks return false.
     */
    public String unitId;
    /**
     * Pending 90 s fallback posted by load; TtcFetchTask removes it from the handler when the ids
     * arrive first.
     */
    public TimeoutTask timeoutTask;
    public RewardLoadListener loadListener;
    public String excludeIds; // Campaign ids sent as exclude_ids
    public String ttcIds; // Ids sent as ttc_ids
    /**
     * Paging offset sent with the request; loadFromServer reloads it from RewardLoadState and
     * onLoadResponse advances and saves it.
     */
    public int offset;
    public boolean reqTypeFlag; // Selects req_type 2 instead of 3
    /**
     * Set by load and used both as the lookup key for cached campaigns and as ad_source_id in the
     * request.
     */
    public int adSourceId;
    /**
     * Switches the ad type between 287 and 94 across requests, ready checks and the template view
     * cache, and forces tnum to 1 in the request.
     */
    public boolean isIV;
    /**
     * Per-unit limits such as adNum, tnum, vcn and maxOffset from RewardSettingManager, or its
     * default; null blocks every load.
     */
    public exquisite.properly.undo.now.casually.RewardUnitSetting rewardUnitSetting;
    public boolean isGetTtcExcIdsSuccess = false; // Whether the ttc ids and exclude ids were fetched
    public boolean isGetTtcExcIdsTimeout = false; // Whether fetching the ttc ids and exclude ids timed out
    public List<exquisite.properly.undo.apparently.apparently.RewardCampaign> loadedCampaigns = new ArrayList<>(); // Campaigns whose resources are still expected
    /**
     * Copied into each RetryLoadTask created by loadTemplateWebView.
     */
    public int loadCount = 2;

    /**
     * Exceptions are printed rather than thrown. A null context fails at getApplicationContext
     * before unitId is stored, so both stay null and a later load reports Context is null.
     */
    public RewardAdLoader(Context context, String unitId) {
        try {
            this.context = context.getApplicationContext();
            this.unitId = unitId;
            initRewardUnitSetting();
        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }

    /**
     * Returns true only when the unit id is set, ReadyJudge exists, a campaign remains in the
     * cache after the expiry purge for the lookup with 1, and ReadyJudge reports the unit ready;
     * any exception yields false.
     */
    public final boolean isReady() {
        boolean ready = false;

        try {
            exquisite.properly.undo.now.artistically.ReadyJudge readyJudge = exquisite.properly.undo.now.artistically.ReadyJudge.getInstance();
            if (exquisite.hurriedly.undo.undo.undo.apparently.exquisite.CommonUtils.isNotEmpty(this.unitId) && readyJudge != null) {
                // Expired campaigns are deleted first, so the lookup below reads the cache after
                // the expiry purge.
                clearExpiredCache();

                List<exquisite.properly.undo.apparently.apparently.RewardCampaign> campaignList = CampaignCacheManager.getInstance().getCampaigns(this.unitId, 1);
                if (campaignList != null && campaignList.size() > 0) {
                    // The callback carries only the first campaign; when it fires ready, that
                    // campaign rides on message 6 for the success report.
                    ReadyCallback callback = new ReadyCallback(this, campaignList.get(0));
                    // The check is registered again on every call, so each poll of isReady hands
                    // ReadyJudge the current cache contents.
                    readyJudge.addCheck(this.context, this.unitId, campaignList, 3, callback);

                    int key;
                    String valueKey;
                    // 287 and 94 are the same values sent as ad_type in loadFromServer, so the
                    // ready state is looked up per unit under the ad type the unit loads with.
                    if (this.isIV) {
                        key = 287;
                        valueKey = this.unitId;
                    } else {
                        key = 94;
                        valueKey = this.unitId;
                    }
                    ready = readyJudge.isReady(key, valueKey);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        String msg = "结果 isReady：" + ready;

        return ready;
    }

    /**
     * Same steps as isReady, except that every cached campaign of the unit is handed to
     * ReadyJudge, not only those returned for the lookup with 1.
     */
    public final boolean isSpareOfferReady() {
        boolean spareOfferReady = false;

        try {
            exquisite.properly.undo.now.artistically.ReadyJudge spareOfferReadyJudge = exquisite.properly.undo.now.artistically.ReadyJudge.getInstance();
            if (exquisite.hurriedly.undo.undo.undo.apparently.exquisite.CommonUtils.isNotEmpty(this.unitId) && spareOfferReadyJudge != null) {
                clearExpiredCache();

                // All cached campaigns of the unit, whatever their source id, take part in this
                // check.
                List<exquisite.properly.undo.apparently.apparently.RewardCampaign> campaignList = CampaignCacheManager.getInstance().getAllCampaigns(this.unitId);
                if (campaignList != null && campaignList.size() > 0) {
                    ReadyCallback callback = new ReadyCallback(this, campaignList.get(0));
                    spareOfferReadyJudge.addCheck(this.context, this.unitId, campaignList, 3, callback);

                    int key;
                    String valueKey;
                    if (this.isIV) {
                        key = 287;
                        valueKey = this.unitId;
                    } else {
                        key = 94;
                        valueKey = this.unitId;
                    }
                    spareOfferReady = spareOfferReadyJudge.isReady(key, valueKey);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        String msg = "结果 isSpareOfferReady：" + spareOfferReady;

        return spareOfferReady;
    }

    /**
     * Deletes this unit's cached campaigns older than the cache time of the app's setting, and
     * falls back to the default setting when the app has none.
     */
    public final void clearExpiredCache() {
        if (CampaignCacheManager.getInstance() != null) {
            exquisite.properly.undo.exquisite.SettingManager.getInstance();
            exquisite.properly.undo.exquisite.Setting setting = exquisite.properly.undo.exquisite.SettingManager.getSetting(exquisite.properly.undo.apparently.exquisite.SdkController.getInstance().getAppId());
            if (setting == null) {
                exquisite.properly.undo.exquisite.SettingManager.getInstance();
                setting = exquisite.properly.undo.exquisite.SettingManager.getDefaultSetting();
            }
            // cacheTime is scaled by 1000 in long arithmetic, so 3600 becomes 3,600,000 without
            // int overflow.
            long delay = setting.cacheTime * 1000L;
            CampaignCacheManager.getInstance().deleteExpiredCampaigns(delay, this.unitId);
        }
    }

    /**
     * Builds and sends the request from the unit setting, the ids gathered by TtcFetchTask, the
     * displayed and installed campaign ids, the saved offset and the session id. Any exception
     * reports Load exception through message 4 and resets the saved offset to 0.
     */
    public final void loadFromServer() {
        try {
            String sessionId = "";
            // The preconditions of load are checked again because this method is also reached from
            // handler messages 1 and 2, not only through load.
            if (this.context == null) {
                sendLoadFailed("Context is null");
                return;
            }
            if (exquisite.hurriedly.undo.undo.undo.apparently.exquisite.CommonUtils.isEmpty(this.unitId)) {
                sendLoadFailed("UnitId is null");
                return;
            }
            if (this.rewardUnitSetting == null) {
                sendLoadFailed("RewardUnitSetting is null");
                return;
            }
            String appId = exquisite.properly.undo.apparently.exquisite.SdkController.getInstance().getAppId();
            // The sign is the md5 of the app id directly followed by the app key, with no
            // separator.
            String sign = exquisite.hurriedly.undo.undo.undo.apparently.exquisite.CommonUtils.md5(exquisite.properly.undo.apparently.exquisite.SdkController.getInstance().getAppId() + exquisite.properly.undo.apparently.exquisite.SdkController.getInstance().getAppKey());
            // A true reqTypeFlag from load selects 2; otherwise 3 is sent.
            int reqType = this.reqTypeFlag ? 2 : 3;
            int adNum = 0;
            int tnum = 0;
            if (this.rewardUnitSetting != null) {
                adNum = this.rewardUnitSetting.adNum;
                tnum = this.rewardUnitSetting.tnum;
            }
            String ttcIds = this.ttcIds;
            String excIds = this.excludeIds;
            // Stays empty unless CampaignDisplayCache holds a non-empty id list for this unit;
            // then it is that list's toString form, such as [11, 12].
            String displayCids = "";
            try {
                if (exquisite.properly.undo.apparently.lace.undo.CampaignDisplayCache.displayCampaignIds != null) {
                    Map<String, List<String>> displayMap = exquisite.properly.undo.apparently.lace.undo.CampaignDisplayCache.displayCampaignIds;
                    if (exquisite.hurriedly.undo.undo.undo.apparently.exquisite.CommonUtils.isNotEmpty(this.unitId)) {
                        if (displayMap.containsKey(this.unitId)) {
                            List<String> displayIds = displayMap.get(this.unitId);
                            if (displayIds != null && displayIds.size() > 0) {
                                displayCids = displayIds.toString();
                            }
                        }
                    }
                }
            } catch (Exception e) {
                // A failure while reading the display cache only leaves display_cids empty; the
                // request still goes out.
                e.printStackTrace();
            }
            // Installed campaign ids from SdkController, as a JSON array string, or empty when
            // there are none.
            String installed = getInstalledAppId();
            // Example: with maxOffset 10, a saved offset of 8 is sent as 8, while 12 exceeds the
            // limit and is sent as 0; a read failure also sends 0.
            int newOffset = 0;
            try {
                int savedOffset;
                if (exquisite.hurriedly.undo.undo.undo.apparently.exquisite.CommonUtils.isNotEmpty(this.unitId)) {
                    savedOffset = exquisite.properly.undo.person.the.RewardLoadState.getOffset(this.unitId);
                } else {
                    savedOffset = 0;
                }
                if (this.rewardUnitSetting != null && savedOffset <= this.rewardUnitSetting.maxOffset) {
                    newOffset = savedOffset;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Stored on the loader so onLoadResponse advances it from the value actually sent.
            this.offset = newOffset;
            try {
                // The session id saved by onLoadResponse from an earlier response is sent back; it
                // is empty until a response has carried one.
                if (exquisite.hurriedly.undo.undo.undo.apparently.exquisite.CommonUtils.isNotEmpty(exquisite.properly.undo.person.the.RewardLoadState.sessionId)) {
                    sessionId = exquisite.properly.undo.person.the.RewardLoadState.sessionId;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            int sourceId = this.adSourceId;
            // Type of advertisement
            int adType = 94;
            if (this.isIV) {
                adType = 287;
            }
            // Request parameters
            exquisite.properly.undo.apparently.lace.hurriedly.RequestParams params = new exquisite.properly.undo.apparently.lace.hurriedly.RequestParams();
            exquisite.hurriedly.undo.undo.undo.apparently.exquisite.CommonUtils.addParam(params, "app_id", appId);
            exquisite.hurriedly.undo.undo.undo.apparently.exquisite.CommonUtils.addParam(params, "unit_id", this.unitId);
            exquisite.hurriedly.undo.undo.undo.apparently.exquisite.CommonUtils.addParam(params, "sign", sign);
            exquisite.hurriedly.undo.undo.undo.apparently.exquisite.CommonUtils.addParam(params, "req_type", String.valueOf(reqType));
            exquisite.hurriedly.undo.undo.undo.apparently.exquisite.CommonUtils.addParam(params, "ad_num", String.valueOf(adNum));
            // tnum is forced to 1 when isIV is set, whatever the unit setting says.
            exquisite.hurriedly.undo.undo.undo.apparently.exquisite.CommonUtils.addParam(params, "tnum", String.valueOf((this.isIV ? 1 : tnum)));
            exquisite.hurriedly.undo.undo.undo.apparently.exquisite.CommonUtils.addParam(params, "only_impression", "1");
            exquisite.hurriedly.undo.undo.undo.apparently.exquisite.CommonUtils.addParam(params, "ping_mode", "1");
            exquisite.hurriedly.undo.undo.undo.apparently.exquisite.CommonUtils.addParam(params, "ttc_ids", ttcIds);
            exquisite.hurriedly.undo.undo.undo.apparently.exquisite.CommonUtils.addParam(params, "display_cids", displayCids);
            exquisite.hurriedly.undo.undo.undo.apparently.exquisite.CommonUtils.addParam(params, "exclude_ids", excIds);
            exquisite.hurriedly.undo.undo.undo.apparently.exquisite.CommonUtils.addParam(params, "install_ids", installed);
            exquisite.hurriedly.undo.undo.undo.apparently.exquisite.CommonUtils.addParam(params, "ad_source_id", String.valueOf(sourceId));
            exquisite.hurriedly.undo.undo.undo.apparently.exquisite.CommonUtils.addParam(params, "session_id", sessionId);
            exquisite.hurriedly.undo.undo.undo.apparently.exquisite.CommonUtils.addParam(params, "ad_type", String.valueOf(adType));
            exquisite.hurriedly.undo.undo.undo.apparently.exquisite.CommonUtils.addParam(params, "offset", offset + "");
            exquisite.properly.undo.person.apparently.RewardRequestClient requestClient = new exquisite.properly.undo.person.apparently.RewardRequestClient(this.context);
            // The request goes to the reward url from RequestUrlConfig, and the anonymous
            // RewardResponseHandler subclass receives the outcome.
            requestClient.sendRequest(exquisite.properly.undo.apparently.lace.RequestUrlConfig.rewardUrl,
                    params,
                    new exquisite.properly.undo.person.apparently.RewardResponseHandler() {
                    });
        } catch (Exception e) {
            // Any failure while building or sending the request becomes message 4, and the saved
            // offset goes back to 0 so the next request starts from the beginning.
            e.printStackTrace();
            sendLoadFailed("Load exception");

            resetOffset();
        }
    }

    /**
     * Loads the unit setting for this app and unit, or the default one; a Throwable leaves the
     * field null, which makes load and loadFromServer fail with RewardUnitSetting is null.
     */
    public final void initRewardUnitSetting() {
        try {
            String appId = exquisite.properly.undo.apparently.exquisite.SdkController.getInstance().getAppId();
            exquisite.properly.undo.now.casually.RewardSettingManager.getInstance();
            this.rewardUnitSetting = exquisite.properly.undo.now.casually.RewardSettingManager.getUnitSetting(appId, this.unitId);
            if (this.rewardUnitSetting == null) {
                this.rewardUnitSetting = exquisite.properly.undo.now.casually.RewardSettingManager.getDefaultUnitSetting();
            }
        } catch (Throwable e) {
            e.getMessage();
        }

    }

    /**
     * Resolves the template content and posts it to the handler as message 9 or 16, with the
     * campaign, content, unit id and setting packed in a four-slot array, so the web view is built
     * on the main thread. Empty content posts nothing, and exceptions are dropped silently.
     */
    public final void postTemplateLoad(exquisite.properly.undo.apparently.apparently.RewardCampaign campaign, String content, String unitId, exquisite.properly.undo.now.casually.RewardUnitSetting rewardUnitSetting) {
        try {
            if (!TextUtils.isEmpty(content)) {
                Object[] objs = new Object[4];
                int what = 16;
                // Content containing ".zip" is treated as a zip resource and replaced by its
                // unpacked path, still sent as 16, as the other listeners test it.
                if (content.contains(".zip")) {
                    content = exquisite.properly.undo.now.artistically.properly.ZipResourceManager.instance.getResourcePath(content);
                } else {
                    // Non-zip content is swapped for its stored HTML when HtmlResourceManager has
                    // some, and the message becomes 9. Otherwise the content is sent unchanged as
                    // 16 and later loaded as a URL.
                    String html = exquisite.properly.undo.now.artistically.html.HtmlResourceManager.instance.getHtmlContent(content);
                    if (!TextUtils.isEmpty(html)) {
                        what = 9;
                        content = html;
                    }
                }
                // The array order must match the unpacking in the handler's default case, which
                // reads slot 0 as the campaign, slots 1 and 2 as strings and slot 3 as the
                // setting.
                Message msg = Message.obtain();
                msg.what = what;
                objs[0] = campaign;
                objs[1] = content;
                objs[2] = unitId;
                objs[3] = rewardUnitSetting;
                msg.obj = objs;
                this.handler.sendMessage(msg);
            }
        } catch (Exception e) {
        }

    }

    /**
     * Entry point for a load. It validates context, unit id and unit setting, clears the session
     * display ids, this unit's exclude rows and the expired cache, then either answers from the
     * cache or fetches ttc and exclude ids before a server request.
     */
    public final void load(int adSourceId, int index, boolean reqTypeFlag) {
        this.adSourceId = adSourceId;
        this.reqTypeFlag = reqTypeFlag;
        if (this.context == null) {
            sendLoadFailed("Context is null");
        } else if (exquisite.hurriedly.undo.undo.undo.apparently.exquisite.CommonUtils.isEmpty(this.unitId)) {
            sendLoadFailed("UnitId is null");
        } else if (this.rewardUnitSetting == null) {
            sendLoadFailed("RewardUnitSetting is null");
        } else {
            try {
                // Display ids of the previous session are dropped at each load, so display_cids
                // starts empty.
                if (exquisite.properly.undo.apparently.lace.undo.CampaignDisplayCache.sessionCampaigns != null && exquisite.properly.undo.apparently.lace.undo.CampaignDisplayCache.sessionCampaigns.size() > 0) {
                    exquisite.properly.undo.apparently.lace.undo.CampaignDisplayCache.sessionCampaigns.clear();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            try {
                // This unit's exclude rows are deleted, so getExcludeIds starts this load without
                // them; a database error is only printed.
                exquisite.properly.undo.apparently.the.UnitExcludeDao.getInstance(exquisite.properly.undo.apparently.the.CommonDbHelper.getInstance(this.context)).deleteByUnitId(this.unitId);
            } catch (Exception e) {
                e.printStackTrace();
            }

            clearExpiredCache();
            List<exquisite.properly.undo.apparently.apparently.RewardCampaign> cacheCampaigns = null;

            try {
                if (CampaignCacheManager.getInstance() != null) {
                    cacheCampaigns = CampaignCacheManager.getInstance().getCampaigns(this.unitId, this.adSourceId);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            // Cached campaigns get their ready check and template images started even when the
            // cache is too small, so they keep preparing while the server request runs.
            if (cacheCampaigns != null && cacheCampaigns.size() > 0) {
                this.startReadyCheck(cacheCampaigns);
                this.downloadTemplateImages(cacheCampaigns);
                // Enough cached campaigns skip the request. With vcn 2 and 2 cached, message 3
                // reports success and no ids are fetched; with 1 cached, the code falls through to
                // the template reloads and the request.
                if (cacheCampaigns.size() >= this.rewardUnitSetting.vcn) {
                    this.downloadResources(cacheCampaigns);
                    String msg = "load 本地已有缓存 返回load成功 vcn：" + this.rewardUnitSetting.vcn;
                    if (this.handler != null) {
                        this.handler.sendEmptyMessage(3);
                    }

                    return;
                }

                // Final local copy of the unit id, passed with each template reload.
                final String unitId = this.unitId;

                try {
                    Iterator<exquisite.properly.undo.apparently.apparently.RewardCampaign> iterator = cacheCampaigns.iterator();

                    while (iterator.hasNext()) {
                        exquisite.properly.undo.apparently.apparently.RewardCampaign campaign = iterator.next();
                        // Only campaigns with a template url are reloaded; a cache entry whose web
                        // view is attached is removed first, and the reload builds a new view in
                        // loadTemplateWebView.
                        if (campaign.rewardTemplate != null && !TextUtils.isEmpty(campaign.rewardTemplate.templateUrl)) {
                            exquisite.properly.undo.now.TemplateWebViewCache.Entry webViewEntry;
                            if (this.isIV) {
                                webViewEntry = exquisite.properly.undo.now.TemplateWebViewCache.get(287, campaign);
                            } else {
                                webViewEntry = exquisite.properly.undo.now.TemplateWebViewCache.get(94, campaign);
                            }

                            if (webViewEntry != null) {
                                WebView webView = webViewEntry.webView;
                                // A cached template view that is not attached is skipped
                                if (webView == null || webView.getParent() == null) {
                                    continue;
                                }
                                if (this.isIV) {
                                    exquisite.properly.undo.now.TemplateWebViewCache.remove(287, campaign);
                                } else {
                                    exquisite.properly.undo.now.TemplateWebViewCache.remove(94, campaign);
                                }
                            }

                            this.postTemplateLoad(campaign, campaign.rewardTemplate.templateUrl, unitId, this.rewardUnitSetting);
                        }
                    }
                } catch (Exception e) {
                }
            }

            // The flags of an earlier load's fetch and timeout do not carry over to this one.
            this.isGetTtcExcIdsSuccess = false;
            this.isGetTtcExcIdsTimeout = false;
            // The id fetch reads the database on a plain thread and reports back through handler
            // message 1.
            TtcFetchTask getTtcRunnable = this.new TtcFetchTask();
            (new Thread(getTtcRunnable)).start();
            if (this.handler != null) {
                this.timeoutTask = this.new TimeoutTask();
                // The 90,000 ms fallback sends message 2 if the fetch has not finished, so the
                // request still goes out with whatever ids the fields hold.
                this.handler.postDelayed(this.timeoutTask, 90000L);
            } else {
                // Without a handler no message can arrive, so the request is made at once with any
                // ids left from an earlier fetch.
                this.loadFromServer();
            }

        }
    }

    /**
     * Makes the given campaigns the set whose resources are awaited, registers them with
     * DownloadStateCenter and ReadyJudge, and starts the unit's ready step if ReadyJudge has one.
     * A null or empty list leaves loadedCampaigns as it was.
     */
    public final void startReadyCheck(List<exquisite.properly.undo.apparently.apparently.RewardCampaign> campaignList) {
        try {
            if (campaignList != null && campaignList.size() > 0) {
                String msg = "onload 开始下载视频素材 size:" + campaignList.size();
                // The list's contents are copied into the loader's own list, so onResourceFailed
                // removes from it without touching the caller's list.
                this.loadedCampaigns.clear();
                this.loadedCampaigns.addAll(campaignList);

                exquisite.properly.undo.now.artistically.DownloadStateCenter.getInstance().addCampaigns(campaignList);
                exquisite.properly.undo.now.artistically.ReadyJudge readyJudge = exquisite.properly.undo.now.artistically.ReadyJudge.getInstance();
                if (readyJudge != null) {
                    ReadyCallback callback = new ReadyCallback(this, campaignList.get(0));
                    readyJudge.addCheck(this.context, this.unitId, campaignList, 3, callback);

                    exquisite.properly.undo.now.artistically.ReadyStep step = exquisite.properly.undo.now.artistically.ReadyJudge.getInstance().getStep(this.unitId);
                    if (step != null) {
                        step.start();
                    }

                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Starts an image load for each non-empty preview url of every template image of every
     * campaign, each with its own TemplateImageListener, so a success can send ready message 6 and
     * a failure can drop the campaign. Any Throwable is swallowed and ends the remaining loads
     * without notice.
     */
    public final void downloadTemplateImages(List<exquisite.properly.undo.apparently.apparently.RewardCampaign> campaignList) {
        try {
            if (campaignList != null && campaignList.size() > 0) {
                for (exquisite.properly.undo.apparently.apparently.RewardCampaign campaign : campaignList) {
                    if (campaign.rewardTemplate != null) {
                        exquisite.properly.undo.apparently.apparently.RewardCampaign.RewardTemplate rewardTemplate = campaign.rewardTemplate;
                        if (rewardTemplate.templates != null) { // Dynamic template resource links
                            for (exquisite.properly.undo.apparently.apparently.RewardCampaign.RewardTemplate.TemplateImage template : rewardTemplate.templates) {
                                if (template != null) {
                                    List<String> previewUrl = template.imageUrls;
                                    if (previewUrl != null) {// Preview link
                                        previewFLS:
                                        for (String url : previewUrl) {
                                            if (!exquisite.hurriedly.undo.undo.undo.apparently.exquisite.CommonUtils.isNotEmpty(url)) {
                                                continue previewFLS;
                                            }

                                            TemplateImageListener imgCall = new TemplateImageListener(this, campaign, this.unitId);
                                            exquisite.properly.undo.apparently.lace.exquisite.CommonImageLoader.getInstance(exquisite.properly.undo.apparently.exquisite.SdkController.getInstance().context).load(url, imgCall);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        } catch (Throwable e) {

        }

    }

    /**
     * Returns the campaigns of the response that can be shown: those among the first tnum entries
     * (at least one) that are not offerType 99, carry the url their resource type needs, and are
     * either not installed or allowed by SdkUtils to show or retarget when installed. A null
     * response or any exception returns the list built so far, which may be empty.
     */
    public final List<exquisite.properly.undo.apparently.apparently.RewardCampaign> filterCampaigns(exquisite.properly.undo.apparently.apparently.CampaignResponse response) {
        List<exquisite.properly.undo.apparently.apparently.RewardCampaign> availableList = new ArrayList<>();

        try {
            List<exquisite.properly.undo.apparently.apparently.RewardCampaign> campaigns = response.campaigns;
            SdkUtils.processCampaigns(response.campaigns);
            // Example: tnum 3 with five campaigns returned examines indices 0 to 2 only; tnum 0 or
            // a null setting examines index 0 only.
            int maxCount = 1;
            if (this.rewardUnitSetting != null && this.rewardUnitSetting.tnum > 0) {
                maxCount = this.rewardUnitSetting.tnum;
            }

            if (campaigns != null && campaigns.size() > 0) {
                String msg = "onload 总共返回 的compaign有：" + campaigns.size();

                for (int i = 0; i < campaigns.size() && i < maxCount; i++) {
                    exquisite.properly.undo.apparently.apparently.RewardCampaign campaign = campaigns.get(i);
                    if (campaign != null && campaign.offerType != 99) {
                        boolean useHtmlUrl = false;

                        try {
                            // resourceType 2 requires the html url to be present; every other type
                            // requires the video url.
                            if (campaign.resourceType == 2) {
                                useHtmlUrl = true;
                            }
                        } catch (Throwable e) {
                        }

                        boolean isEmptyUrl;
                        if (useHtmlUrl) {
                            isEmptyUrl = exquisite.hurriedly.undo.undo.undo.apparently.exquisite.CommonUtils.isEmpty(campaign.htmlUrl);
                        } else {
                            isEmptyUrl = exquisite.hurriedly.undo.undo.undo.apparently.exquisite.CommonUtils.isEmpty(campaign.videoUrl);
                        }

                        if (!isEmptyUrl) {// Determine if campaign has resources
                            boolean isInstalled = SdkUtils.isAppInstalled(this.context, campaign.packageName);
                            // && binds tighter than ||, so this reads: not installed, or installed
                            // and allowed to show, or installed and allowed to retarget.
                            if (!isInstalled || isInstalled && SdkUtils.canShowWhenInstalled(campaign) || isInstalled && SdkUtils.canRetargetWhenInstalled(campaign)) {
                                availableList.add(campaign);
                            }
                        }
                    }
                }

                msg = "onload 返回有以下带有视频素材的compaign：" + availableList.size();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return availableList;
    }

    /**
     * Creates a web view for a template and loads it: type 9 loads HTML text with the template url
     * as base, type 16 loads the content as a URL, and other types load nothing. A RetryLoadTask
     * is posted 5,000 ms later on the loader's handler; exceptions are dropped and no view is
     * kept.
     */
    public static void loadTemplateWebView(RewardAdLoader loader, exquisite.properly.undo.apparently.apparently.RewardCampaign campaign, String content, int loadType, String unitId, exquisite.properly.undo.now.casually.RewardUnitSetting rewardUnitSetting) {
        try {
            exquisite.properly.undo.now.TemplateWebViewCache.Entry webViewCache = new exquisite.properly.undo.now.TemplateWebViewCache.Entry();
            WindVaneWebView webView = new WindVaneWebView(exquisite.properly.undo.apparently.exquisite.SdkController.getInstance().context);
            webViewCache.webView = webView;
            // The bridge object is given its unit id and setting before setObject attaches it to
            // the view.
            JsBridgeObject jsObject = new DefaultJsBridgeObject(null, campaign);
            int loadCount = loader.loadCount;
            jsObject.setUnitId(unitId);
            jsObject.setRewardUnitSetting(rewardUnitSetting);
            RetryLoadTask retryTask = new RetryLoadTask(campaign, content, unitId, rewardUnitSetting, loader.loadCount, loadType, loader);
            webView.setWebViewListener(new WebViewListener(webViewCache, campaign, loader, retryTask, loader.handler));
            webView.setObject(jsObject);
            if (loadType != 9) {
                if (loadType == 16) {
                    webView.loadUrl(content);
                }
            } else {
                // HTML text is loaded with the template url as base, so relative references inside
                // it resolve against that url.
                webView.loadDataWithBaseURL(campaign.rewardTemplate.templateUrl, content, "text/html", "utf-8", null);
            }
            // The retry runs 5 s later on the main thread through the loader's handler.
            loader.handler.postDelayed(retryTask, 5000L);
        } catch (Exception e) {
        }
    }

    /**
     * Handles a server response. It filters campaigns, reports load success through message 3 or
     * failure, saves the session id, advances the paging offset, caches the campaigns on a worker
     * thread and starts every download. It ends with a ready check against the cache and, when
     * that passes, reports success and calls onVideoLoadSuccess directly.
     */
    public static void onLoadResponse(RewardAdLoader loader, exquisite.properly.undo.apparently.apparently.CampaignResponse response) {
        List<exquisite.properly.undo.apparently.apparently.RewardCampaign> campaignList = loader.filterCampaigns(response);
        // Message 3 also arms the 60 s resource check in the handler, so the downloads below race
        // against it.
        if (campaignList.size() > 0) {
            String msg = "onload load成功 size:" + campaignList.size();
            Handler handler = loader.handler;
            if (handler != null) {
                handler.sendEmptyMessage(3);
            }
        } else {
            loader.sendLoadFailed("No video campaign");
        }
        if (response != null) {
            // A non-empty session id replaces the stored one and is sent as session_id on the next
            // request; an empty one keeps the old value.
            String sessionId = response.sessionId;
            if (exquisite.hurriedly.undo.undo.undo.apparently.exquisite.CommonUtils.isNotEmpty(sessionId)) {
                exquisite.the.the.undo.LogUtil.debug("onload sessionId:", sessionId);
                exquisite.properly.undo.person.the.RewardLoadState.sessionId = sessionId;
            }
        }
        boolean readyDone = false;
        try {
            if (campaignList.size() > 0) {
                // Example: offset 4 sent, 3 campaigns kept and maxOffset 6 give 7, which exceeds
                // the limit and resets to 0; with maxOffset 10 the next offset is 7. A null
                // setting always resets to 0.
                loader.offset += campaignList.size();
            }
            exquisite.properly.undo.now.casually.RewardUnitSetting setting = loader.rewardUnitSetting;
            if (setting == null || loader.offset > setting.maxOffset) {
                loader.offset = 0;
            }
            String msg = "onload 算出 下次的offset是:" + loader.offset;
            if (exquisite.hurriedly.undo.undo.undo.apparently.exquisite.CommonUtils.isNotEmpty(loader.unitId)) {
                exquisite.properly.undo.person.the.RewardLoadState.setOffset(loader.unitId, loader.offset);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Caching and install bookkeeping run on a new thread, so their database work stays off
        // this thread; the downloads below do not wait for it.
        new Thread(new CacheSaveTask(loader, campaignList, response)).start();
        // Called even for an empty list, where it does nothing and leaves the previous
        // loadedCampaigns in place.
        loader.startReadyCheck(campaignList);
        if (campaignList.size() > 0) {
            for (exquisite.properly.undo.apparently.apparently.RewardCampaign campaign : campaignList) {
                String htmlUrl = campaign.htmlUrl;
                if (!TextUtils.isEmpty(htmlUrl)) {
                    // Only urls that contain both .zip and md5filename take the zip route with
                    // source type 497; other html urls, including plain .zip ones, are fetched as
                    // H5 source.
                    if (htmlUrl.contains(".zip") && htmlUrl.contains("md5filename")) {
                        // notCached becomes reportEnabled, so download metrics are reported only
                        // for resources not already stored locally.
                        boolean notCached = TextUtils.isEmpty(exquisite.properly.undo.now.artistically.properly.ZipResourceManager.instance.getResourcePath(htmlUrl));
                        ZipDownloadListener zipListener = new ZipDownloadListener(campaign, loader, loader.unitId, 497,
                                loader.rewardUnitSetting, notCached);
                        exquisite.properly.undo.now.artistically.ResourceDownloader.getInstance().downloadZip(htmlUrl, zipListener);
                        // continue skips the H5 source download for a campaign already handed to
                        // the zip downloader.
                        continue;
                    }
                    boolean notCached = TextUtils.isEmpty(exquisite.properly.undo.now.artistically.html.HtmlResourceManager.instance.getHtmlContent(htmlUrl));
                    H5SourceListener sourceListener = new H5SourceListener(loader, campaign, loader.unitId, notCached);
                    exquisite.properly.undo.now.artistically.ResourceDownloader.getInstance().downloadSource(htmlUrl, sourceListener);
                }
            }
        }
        if (campaignList.size() > 0) {
            for (exquisite.properly.undo.apparently.apparently.RewardCampaign campaign : campaignList) {
                // Image and icon failures only write an error report through ImageLoadListener;
                // they do not remove the campaign.
                if (!TextUtils.isEmpty(campaign.imageUrl)) {
                    ImageLoadListener imageListener = new ImageLoadListener(loader, campaign, loader.unitId);
                    exquisite.properly.undo.apparently.lace.exquisite.CommonImageLoader.getInstance(exquisite.properly.undo.apparently.exquisite.SdkController.getInstance().context)
                            .load(campaign.imageUrl, imageListener);
                }
                if (!TextUtils.isEmpty(campaign.iconUrl)) {
                    ImageLoadListener imageListener = new ImageLoadListener(loader, campaign, loader.unitId);
                    exquisite.properly.undo.apparently.lace.exquisite.CommonImageLoader.getInstance(exquisite.properly.undo.apparently.exquisite.SdkController.getInstance().context)
                            .load(campaign.iconUrl, imageListener);
                }
            }
        }
        // Preload, page and template downloads follow, then the template preview images.
        loader.downloadResources(campaignList);
        loader.downloadTemplateImages(campaignList);
        try {
            exquisite.properly.undo.now.artistically.ReadyJudge readyJudge = exquisite.properly.undo.now.artistically.ReadyJudge.getInstance();
            if (exquisite.hurriedly.undo.undo.undo.apparently.exquisite.CommonUtils.isNotEmpty(loader.unitId)
                    && readyJudge != null) {
                loader.clearExpiredCache();
                // Readiness is judged on the cache after the expiry purge, as in isReady, and the
                // first cached campaign is used for the success report.
                List<exquisite.properly.undo.apparently.apparently.RewardCampaign> cachedList = CampaignCacheManager.getInstance().getCampaigns(loader.unitId, 1);
                if (cachedList != null && cachedList.size() > 0) {
                    ReadyCallback callback = new ReadyCallback(loader, cachedList.get(0));
                    readyJudge.addCheck(loader.context, loader.unitId, cachedList, 3, callback);
                    int key;
                    String valueKey;
                    if (loader.isIV) {
                        key = 287;
                        valueKey = loader.unitId;
                    } else {
                        key = 94;
                        valueKey = loader.unitId;
                    }
                    readyDone = readyJudge.isReady(key, valueKey);
                    if (readyDone) {
                        exquisite.properly.undo.person.exquisite.RewardLoadReport.reportLoadSuccess(loader.context, cachedList.get(0), loader.unitId);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        String msg = "结果 isReadyDoSuccessful：" + readyDone;
        if (readyDone) {
            RewardLoadListener listener = loader.loadListener;
            if (listener != null) {
                listener.onVideoLoadSuccess();
            }
        }
    }

    /**
     * Drops the first awaited campaign whose video, html, template image or template url equals
     * the failed url, from both loadedCampaigns and the cache, and reports onVideoLoadFail only
     * once no awaited campaign is left. With an empty url or a null list the failure is reported
     * at once, and any Throwable also ends in onVideoLoadFail with the given message.
     */
    public static void onResourceFailed(RewardAdLoader loader, String msg, String url) {
        try {
            if (loader.loadedCampaigns != null && !TextUtils.isEmpty(url)) {
                campaigns:
                for (exquisite.properly.undo.apparently.apparently.RewardCampaign campaign : loader.loadedCampaigns) {
                    if (campaign == null) {
                        continue;
                    }
                    String videoUrl = campaign.videoUrl;
                    if (!TextUtils.isEmpty(videoUrl) && url.equals(videoUrl)) {
                        // Each removal is followed by leaving the loop, so the for-each iterator
                        // is never advanced over the changed list.
                        loader.loadedCampaigns.remove(campaign);
                    } else {
                        String htmlUrl = campaign.htmlUrl;
                        if (!TextUtils.isEmpty(htmlUrl) && url.equals(htmlUrl)) {
                            loader.loadedCampaigns.remove(campaign);
                        } else {
                            exquisite.properly.undo.apparently.apparently.RewardCampaign.RewardTemplate rewardTemplate = campaign.rewardTemplate;
                            if (rewardTemplate == null) {
                                continue;
                            }
                            List<exquisite.properly.undo.apparently.apparently.RewardCampaign.RewardTemplate.TemplateImage> templates = rewardTemplate.templates;
                            if (templates != null) {
                                for (exquisite.properly.undo.apparently.apparently.RewardCampaign.RewardTemplate.TemplateImage template : templates) {
                                    if (template != null) {
                                        List<String> imageUrls = template.imageUrls;
                                        // A match inside a template image needs the labeled break
                                        // to leave both loops at once.
                                        if (imageUrls != null && imageUrls.contains(url)) {
                                            loader.loadedCampaigns.remove(campaign);
                                            removeCampaign(campaign);
                                            break campaigns;
                                        }
                                    }
                                }
                            }
                            String templateUrl = rewardTemplate.templateUrl;
                            // No url of this campaign matched, so the search moves on to the next
                            // campaign.
                            if (TextUtils.isEmpty(templateUrl) || !url.equals(templateUrl)) {
                                continue;
                            }
                            loader.loadedCampaigns.remove(campaign);
                        }
                    }
                    removeCampaign(campaign);
                    break;
                }
                // Example: with two awaited campaigns, one failure leaves one and nothing is
                // reported; a second failure empties the list, cancels message 5 and calls
                // onVideoLoadFail.
                if (loader.loadListener != null) {
                    List<exquisite.properly.undo.apparently.apparently.RewardCampaign> campaigns = loader.loadedCampaigns;
                    if (campaigns != null && campaigns.size() == 0) {
                        Handler handler = loader.handler;
                        if (handler != null) {
                            // Removing message 5 keeps the 60 s check from reporting a second
                            // outcome after this failure.
                            handler.removeMessages(5);
                        }
                        loader.loadListener.onVideoLoadFail(msg);
                        return;
                    }
                }
                return;
            }
            if (loader.loadListener != null) {
                Handler handler = loader.handler;
                if (handler != null) {
                    handler.removeMessages(5);
                }
                loader.loadListener.onVideoLoadFail(msg);
            }
            return;
        } catch (Throwable e) {
            e.getMessage();
            try {
                if (loader.loadListener != null) {
                    Handler handler = loader.handler;
                    if (handler != null) {
                        handler.removeMessages(5);
                    }
                    loader.loadListener.onVideoLoadFail(msg);
                }
                return;
            } catch (Throwable e1) {
                e1.getMessage();
                return;
            }
        }
    }

    /**
     * Posts message 4 and carries msg when it is non-empty; the handler turns it into
     * onVideoLoadFail on the main thread and uses a default text for an empty message. Without a
     * handler nothing is reported.
     */
    public final void sendLoadFailed(String msg) {
        if (this.handler != null) {
            if (TextUtils.isEmpty(msg)) {
                this.handler.sendEmptyMessage(4);
            } else {
                Message failMsg = Message.obtain();
                failMsg.what = 4;
                failMsg.obj = msg;
                this.handler.sendMessage(failMsg);
            }
        }
    }

    /**
     * Stores the play listener and starts the reward video activity with the unit id, reward, mute
     * value, isIV flag and, when given, the user id. A null context, an empty unit id or any
     * exception ends in onShowFail instead.
     */
    public final void show(RewardPlayListener rewardPlayListener, String reward, String userId, int mute) {
        try {
            this.playListener = rewardPlayListener;
            if (this.context != null && !exquisite.hurriedly.undo.undo.undo.apparently.exquisite.CommonUtils.isEmpty(this.unitId)) {
                Intent intent = new Intent(this.context, MTGRewardVideoActivity.class);// Start Video Play Activity
                // The context is the application context, and Android requires
                // FLAG_ACTIVITY_NEW_TASK to start an activity from a non-activity context.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.putExtra("unitId", this.unitId);
                intent.putExtra("reward", reward);
                intent.putExtra("mute", mute);
                intent.putExtra("isIV", this.isIV);
                if (!TextUtils.isEmpty(userId)) {
                    intent.putExtra("userId", userId);
                }

                this.context.startActivity(intent);
                return;
            }

            if (this.playListener != null) {
                this.playListener.onShowFail("context or unitid is null");
            }
        } catch (Exception e) {
            e.printStackTrace();
            RewardPlayListener listener = this.playListener;
            if (listener != null) {
                listener.onShowFail("show failed");
            }
            return;
        }

        return;
    }

    /**
     * Static form of resetOffset.
     */
    public static void resetOffsetOf(RewardAdLoader loader) {
        loader.resetOffset();
    }

    /**
     * Sets this unit's saved offset to 0 so the next loadFromServer starts from the beginning; the
     * offset field itself is not changed.
     */
    public final void resetOffset() {
        try {
            if (exquisite.hurriedly.undo.undo.undo.apparently.exquisite.CommonUtils.isNotEmpty(this.unitId)) {
                exquisite.properly.undo.person.the.RewardLoadState.setOffset(this.unitId, 0);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Deletes one campaign from the shared cache when a cache manager exists; any Throwable is
     * dropped.
     */
    public static void removeCampaign(exquisite.properly.undo.apparently.apparently.RewardCampaign campaign) {
        try {
            CampaignCacheManager cacheManager = CampaignCacheManager.getInstance();
            if (cacheManager != null) {
                cacheManager.deleteCampaign(campaign);
            }
        } catch (Throwable e) {
            e.getMessage();
        }
    }

    /**
     * Static form of sendLoadFailed, posting message 4.
     */
    public static void notifyLoadFailed(RewardAdLoader loader, String msg) {
        loader.sendLoadFailed(msg);
    }

    /**
     * Stores one error event for a campaign in EventReportDao, with the network type, campaign id,
     * icon url, request id, unit id and reason. A null campaign stores nothing.
     */
    public static void reportCampaignLoadError(String unitId, exquisite.properly.undo.apparently.apparently.RewardCampaign campaign, String reason) {
        try {
            EventReportDao reportDao = EventReportDao.getInstance(exquisite.properly.undo.apparently.the.CommonDbHelper.getInstance(exquisite.properly.undo.apparently.exquisite.SdkController.getInstance().context));
            if (campaign == null) {
                return;
            }

            exquisite.properly.undo.apparently.apparently.ReportData metric = new exquisite.properly.undo.apparently.apparently.ReportData();
            metric.key = "2000044";
            metric.networkType = exquisite.properly.undo.apparently.artistically.DeviceInfo.getNetworkType(exquisite.properly.undo.apparently.exquisite.SdkController.getInstance().context);
            metric.campaignId = campaign.id;
            metric.iconUrl = campaign.iconUrl;
            metric.requestId = campaign.getRequestId();
            metric.unitId = unitId;
            metric.reason = reason;
            reportDao.insert(metric);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Starts background fetches for each campaign's preload url, template page url and template
     * url. Page zips use ZipDownloadListener type 313, which returns at once in both callbacks;
     * template zips use type 859, which posts the unpacked template for a web view; a plain
     * template url goes through TemplateUrlListener.
     */
    public final void downloadResources(List<exquisite.properly.undo.apparently.apparently.RewardCampaign> campaignList) {
        if (campaignList != null && campaignList.size() > 0) {

            for (exquisite.properly.undo.apparently.apparently.RewardCampaign campaign : campaignList) {

                String preloadUrl = campaign.preloadUrl;
                if (!TextUtils.isEmpty(preloadUrl)) {
                    // No listener is given, so this class hears nothing of how preload and plain
                    // page downloads end.
                    exquisite.properly.undo.now.artistically.ResourceDownloader.getInstance().downloadSource(preloadUrl, null);
                }

                if (campaign.rewardTemplate != null) {

                    exquisite.properly.undo.apparently.apparently.RewardCampaign.RewardTemplate rewardTemplate = campaign.rewardTemplate;
                    if (!TextUtils.isEmpty(rewardTemplate.pageUrl)) {

                        boolean isZip = rewardTemplate.pageUrl.contains(".zip");
                        if (!isZip) {
                            exquisite.properly.undo.now.artistically.ResourceDownloader.getInstance().downloadSource(rewardTemplate.pageUrl, null);
                        } else {
                            ZipDownloadListener listener = new ZipDownloadListener(campaign, this, this.unitId, 313, this.rewardUnitSetting, false);
                            exquisite.properly.undo.now.artistically.ResourceDownloader.getInstance().downloadZip(rewardTemplate.pageUrl, listener);
                        }
                    }

                    if (!TextUtils.isEmpty(rewardTemplate.templateUrl)) {
                        boolean isZip = rewardTemplate.templateUrl.contains(".zip");
                        if (!isZip) {
                            TemplateUrlListener listener = new TemplateUrlListener(this, campaign, this.unitId, this.rewardUnitSetting);
                            exquisite.properly.undo.now.artistically.ResourceDownloader.getInstance().downloadSource(rewardTemplate.templateUrl, listener);
                        } else {
                            ZipDownloadListener listener = new ZipDownloadListener(campaign, this, this.unitId, 859, this.rewardUnitSetting, false);
                            exquisite.properly.undo.now.artistically.ResourceDownloader.getInstance().downloadZip(rewardTemplate.templateUrl, listener);
                        }
                    }
                }
            }
        }

    }

    /**
     * Builds the exclude_ids value from the campaign-level exclude ids, read only when the app
     * setting's cfc is 1, and this unit's exclude ids parsed as longs, as one JSON array string.
     * Returns an empty string when there are no ids or on failure.
     */
    public final String getExcludeIds() {
        String excludes = "";

        try {
            exquisite.properly.undo.exquisite.SettingManager.getInstance();
            exquisite.properly.undo.exquisite.Setting setting = exquisite.properly.undo.exquisite.SettingManager.getSetting(exquisite.properly.undo.apparently.exquisite.SdkController.getInstance().getAppId());
            JSONArray ids = new JSONArray();
            if (setting != null && setting.cfc == 1) {
                String msg = "excludes cfc:" + setting.cfc;
                exquisite.properly.undo.apparently.the.CampaignExcludeDao excludeDao = exquisite.properly.undo.apparently.the.CampaignExcludeDao.getInstance(exquisite.properly.undo.apparently.the.CommonDbHelper.getInstance(exquisite.properly.undo.apparently.exquisite.SdkController.getInstance().context));
                long[] cids = excludeDao.getExcludeIds();
                if (cids != null) {
                    for (long cid : cids) {
                        String temp = "excludes campaignIds:" + cids;
                        ids.put(cid);
                    }
                }
            }

            List<String> unitExcludeIds = null;

            try {
                exquisite.properly.undo.apparently.the.UnitExcludeDao unitExcludeDao = exquisite.properly.undo.apparently.the.UnitExcludeDao.getInstance(exquisite.properly.undo.apparently.the.CommonDbHelper.getInstance(this.context));
                unitExcludeIds = unitExcludeDao.getCampaignIds(this.unitId);
            } catch (Exception e) {
                e.printStackTrace();
            }

            if (unitExcludeIds != null && unitExcludeIds.size() > 0) {
                for (int i = 0; i < unitExcludeIds.size(); i++) {
                    // Ids that are not valid longs are skipped one by one, so one bad row does not
                    // drop the rest. Example: rows 12, x and 15 add 12 and 15.
                    String cid = unitExcludeIds.get(i);
                    if (exquisite.hurriedly.undo.undo.undo.apparently.exquisite.CommonUtils.isNotEmpty(cid)) {
                        try {
                            ids.put(Long.parseLong(cid));
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
            }

            // With no ids the initial empty string is returned, not an empty array.
            if (ids.length() > 0) {
                excludes = SdkUtils.toJsonString(ids);
            }

            String msg = "get excludes:" + excludes;
        } catch (Exception e) {
            e.printStackTrace();
        }

        return excludes;
    }

    /**
     * Collects the installed campaign ids held by SdkController into a JSON array string for
     * install_ids, or returns an empty string when there are none or on failure.
     */
    public static String getInstalledAppId() {
        String ids = "";

        try {
            JSONArray cids = new JSONArray();
            exquisite.properly.undo.apparently.exquisite.SdkController.getInstance();
            List<Long> cpids = exquisite.properly.undo.apparently.exquisite.SdkController.getInstalledIds();
            if (cpids != null && cpids.size() > 0) {
                for (Long cpid : cpids) {
                    cids.put(cpid.longValue());
                }
            }

            if (cids.length() > 0) {
                ids = SdkUtils.toJsonString(cids);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return ids;
    }

    /**
     * ZIP package download callback.
     */
    public static final class ZipDownloadListener implements exquisite.properly.undo.now.artistically.ResourceDownloader.ZipListener {
        /**
         * Routes the result: 497 for H5 zips from onLoadResponse, 859 for template zips and 313
         * for template page zips, the last two from downloadResources.
         */
        public int sourceType = 0;
        /**
         * Whether the zip was absent locally when the download began; only the 497 reports check
         * it.
         */
        public boolean reportEnabled = true;
        /**
         * Taken at construction, so the reported duration covers queueing and the download
         * together.
         */
        public long startTime = System.currentTimeMillis();
        public String unitId;
        public exquisite.properly.undo.apparently.apparently.RewardCampaign campaign;
        public exquisite.properly.undo.now.casually.RewardUnitSetting rewardUnitSetting;
        /**
         * Cleared once the listener has signalled ready or failure, so a repeated callback does
         * not reach the loader.
         */
        public RewardAdLoader loader;

        /**
         * A null loader leaves the field null, so the listener only reports metrics and updates
         * zipMap.
         */
        public ZipDownloadListener(exquisite.properly.undo.apparently.apparently.RewardCampaign campaign, RewardAdLoader loader, String unitId, int sourceType, exquisite.properly.undo.now.casually.RewardUnitSetting unitSetting, boolean reportEnabled) {
            this.unitId = unitId;
            this.campaign = campaign;
            this.sourceType = sourceType;
            this.rewardUnitSetting = unitSetting;
            if (loader != null) {
                this.loader = loader;
            }

            this.reportEnabled = reportEnabled;
        }

        /**
         * On success, records a metric for the source type, marks the unpacked directory in
         * DownloadStateCenter.zipMap and, for H5 zips, sends ready message 6 if the loader now
         * passes isReady. Type 313 returns before any of this.
         */
        @Override
        public final void onZipDownloaded(String localMd5FileDir) {
            try {
                // Elapsed milliseconds since construction, reported as text.
                long totalTime = System.currentTimeMillis() - this.startTime;
                EventReportDao reportDao = EventReportDao.getInstance(exquisite.properly.undo.apparently.the.CommonDbHelper.getInstance(exquisite.properly.undo.apparently.exquisite.SdkController.getInstance().context));
                exquisite.properly.undo.apparently.apparently.ReportData metric = null;
                if (this.sourceType == 497) {
                    if (this.reportEnabled) {
                        metric = new exquisite.properly.undo.apparently.apparently.ReportData("2000043", 1, String.valueOf(totalTime), localMd5FileDir, this.campaign.id, this.unitId, "", "1");
                        metric.requestId = this.campaign.getRequestId();
                        metric.campaignId = this.campaign.id;
                        // adType 287 is flagged 3 and 94 is flagged 1; other types leave the flag
                        // unset.
                        if (this.campaign.adType == 287) {
                            metric.adTypeFlag = "3";
                        } else if (this.campaign.adType == 94) {
                            metric.adTypeFlag = "1";
                        }
                    }
                } else if (this.sourceType == 859) {
                    metric = new exquisite.properly.undo.apparently.apparently.ReportData();
                    metric.key = "2000045";
                    if (this.loader != null) {
                        // The unpacked directory path becomes template content for
                        // postTemplateLoad, which has the web view built on the main thread.
                        this.loader.postTemplateLoad(this.campaign, localMd5FileDir, this.unitId, this.rewardUnitSetting);
                        Context context = this.loader.context;
                        if (context != null) {
                            metric.networkType = exquisite.properly.undo.apparently.artistically.DeviceInfo.getNetworkType(context.getApplicationContext());
                        }
                    }

                    metric.result = 1;
                    if (this.campaign != null) {
                        metric.campaignId = this.campaign.id;
                        metric.requestId = this.campaign.getRequestId();
                    }

                    metric.url = localMd5FileDir;
                    metric.reason = "";
                    metric.unitId = this.unitId;
                } else if (this.sourceType == 313) {
                    return;
                }

                // H5 zip metrics go through RewardMetricReporter, while template zip metrics are
                // stored in EventReportDao.
                if (this.sourceType == 497) {
                    exquisite.properly.undo.now.exquisite.RewardMetricReporter.report(metric, exquisite.properly.undo.apparently.exquisite.SdkController.getInstance().context, this.unitId);
                } else {
                    reportDao.insert(metric);
                }

                exquisite.properly.undo.now.artistically.DownloadStateCenter stateCenter = exquisite.properly.undo.now.artistically.DownloadStateCenter.getInstance();
                if (stateCenter.zipMap == null) {
                    stateCenter.zipMap = new HashMap<>();
                }

                stateCenter.zipMap.put(localMd5FileDir, true);
                String msg = "RewardZipDownloadListener ZIP SUCCESS:" + localMd5FileDir;
                // Among the three source types only 497 reaches this block, since 859 is excluded
                // here and 313 returned earlier.
                if (this.loader != null && this.sourceType != 859) {
                    // Synchronizing on the loader orders this check with the other listeners that
                    // lock it before they test isReady and clear their loader reference.
                    synchronized (loader) {
                        if (this.loader.isReady() && this.loader.handler != null) {
                            this.loader.handler.sendEmptyMessage(6);
                            this.loader.handler.removeMessages(5);
                            // Dropping the reference means a repeated callback cannot send 6
                            // again.
                            this.loader = null;
                        }
                        return;
                    }
                }
            } catch (Throwable e) {
                e.getMessage();
            }
        }

        /**
         * On failure, records a failure metric for types 497 and 859, deletes the campaign from
         * the cache and passes the url to onResourceFailed, which may end the load. Type 313
         * returns early; an exception instead calls onVideoLoadFail directly.
         */
        @Override
        public final void onZipFailed(String errorType, String requestUrl) {
            exquisite.the.the.undo.LogUtil.debug("RewardZipDownloadListener ZIP failed:", requestUrl);
            try {
                long totalTime = System.currentTimeMillis() - this.startTime;
                EventReportDao reportDao = EventReportDao.getInstance(exquisite.properly.undo.apparently.the.CommonDbHelper.getInstance(exquisite.properly.undo.apparently.exquisite.SdkController.getInstance().context));
                exquisite.properly.undo.apparently.apparently.ReportData metric = null;
                if (this.sourceType == 497) {
                    if (this.reportEnabled) {
                        metric = new exquisite.properly.undo.apparently.apparently.ReportData("2000043", 3, String.valueOf(totalTime), requestUrl, this.campaign.id, this.unitId, "zip download failed", "1");
                        metric.requestId = this.campaign.getRequestId();
                        metric.campaignId = this.campaign.id;
                        if (this.campaign.adType == 287) {
                            metric.adTypeFlag = "3";
                        } else if (this.campaign.adType == 94) {
                            metric.adTypeFlag = "1";
                        }
                    }
                } else if (this.sourceType == 859) {
                    metric = new exquisite.properly.undo.apparently.apparently.ReportData();
                    metric.key = "2000045";
                    if (this.loader != null) {
                        Context context = this.loader.context;
                        if (context != null) {
                            metric.networkType = exquisite.properly.undo.apparently.artistically.DeviceInfo.getNetworkType(context.getApplicationContext());
                        }
                    }

                    metric.result = 3;
                    if (this.campaign != null) {
                        metric.campaignId = this.campaign.id;
                        metric.requestId = this.campaign.getRequestId();
                    }

                    metric.url = requestUrl;
                    metric.reason = errorType;
                    metric.unitId = this.unitId;
                } else if (this.sourceType == 313) {
                    return;
                }

                if (this.sourceType == 497) {
                    exquisite.properly.undo.now.exquisite.RewardMetricReporter.report(metric, exquisite.properly.undo.apparently.exquisite.SdkController.getInstance().context, this.unitId);
                } else {
                    reportDao.insert(metric);
                }

                if (this.campaign != null) {
                    // Deleting the campaign keeps one with a failed zip out of later cache-based
                    // ready checks.
                    CampaignCacheManager.getInstance().deleteCampaign(this.campaign);
                }

                if (this.loader != null) {
                    String msg = "RewardZipDownloadListener ZIP failed:" + requestUrl;
                    onResourceFailed(this.loader, errorType, requestUrl);
                }
            } catch (Exception e) {

                try {
                    if (this.loader != null) {
                        // If failure handling itself throws, the listener is told directly with a
                        // fixed text; a null loadListener here is caught by the inner handler.
                        this.loader.loadListener.onVideoLoadFail("clear error info failed");
                    }
                } catch (Throwable e1) {
                    e1.getMessage();
                }

                e.getMessage();
            }

            // Cleared after a failure so a repeated callback reaches no loader.
            if (this.loader != null) {
                this.loader = null;
            }
        }
    }

    /**
     * Template url download callback.
     */
    public static final class TemplateUrlListener implements exquisite.properly.undo.now.artistically.ResourceDownloader.SourceListener {
        /**
         * Campaign whose template url is being fetched; it is passed through to postTemplateLoad.
         */
        public exquisite.properly.undo.apparently.apparently.RewardCampaign campaign;
        public String unitId;
        public exquisite.properly.undo.now.casually.RewardUnitSetting rewardUnitSetting;
        public RewardAdLoader loader;

        public TemplateUrlListener(RewardAdLoader loader, exquisite.properly.undo.apparently.apparently.RewardCampaign campaign, String unitId, exquisite.properly.undo.now.casually.RewardUnitSetting unitSetting) {
            this.campaign = campaign;
            this.unitId = unitId;
            this.rewardUnitSetting = unitSetting;
            this.loader = loader;
        }

        /**
         * The downloaded reference goes to postTemplateLoad, which turns it into HTML under
         * message 9 when HtmlResourceManager has content for it and otherwise sends it as a URL
         * under 16.
         */
        @Override
        public final void onSourceDownloaded(String md5Url) {
            RewardAdLoader loader = this.loader;
            if (loader != null) {
                loader.postTemplateLoad(this.campaign, md5Url, this.unitId, this.rewardUnitSetting);
            }

        }

        /**
         * A failed template url fails the matching awaited campaign through onResourceFailed.
         */
        @Override
        public final void onSourceFailed(String url, String reason) {
            RewardAdLoader loader = this.loader;
            if (loader != null) {
                RewardAdLoader.onResourceFailed(loader, "TemplateUrl source download failed", url);
            }

        }
    }

    /**
     * Loads the template again in a fresh web view.
     */
    public static final class RetryLoadTask implements Runnable {
        /**
         * The fields hold the arguments of loadTemplateWebView, so the same content can be loaded
         * a second time.
         */
        public exquisite.properly.undo.apparently.apparently.RewardCampaign campaign;
        public String content;
        public String unitId;
        public exquisite.properly.undo.now.casually.RewardUnitSetting rewardUnitSetting;
        public int loadCount;
        public int loadType;
        public RewardAdLoader loader;

        /**
         * Builds a second web view and loads the same content. Its listener gets no retry task or
         * handler, so this run schedules no further retry; type 9 loads HTML with the template url
         * as base, 16 loads a URL, and any other type or an exception loads nothing.
         */
        @Override
        public final void run() {
            try {
                String tLog = "retry load template url = " + this.content;
                exquisite.properly.undo.now.TemplateWebViewCache.Entry webViewCache = new exquisite.properly.undo.now.TemplateWebViewCache.Entry();
                WindVaneWebView webView = new WindVaneWebView(exquisite.properly.undo.apparently.exquisite.SdkController.getInstance().context);
                webViewCache.webView = webView;
                JsBridgeObject jsObject = new DefaultJsBridgeObject(null, this.campaign);
                jsObject.setUnitId(this.unitId);
                jsObject.setRewardUnitSetting(this.rewardUnitSetting);
                webView.setWebViewListener(new WebViewListener(webViewCache, this.campaign, this.loader, null, null));
                webView.setObject(jsObject);
                switch (this.loadType) {
                    case 9:
                        webView.loadDataWithBaseURL(this.campaign.rewardTemplate.templateUrl, this.content, "text/html", "utf-8", null);
                        return;
                    case 16:
                        // Falls through to the empty default, which ends the switch.
                        webView.loadUrl(this.content);
                    default:
                }
            } catch (Exception e) {
            }
        }

        public RetryLoadTask(exquisite.properly.undo.apparently.apparently.RewardCampaign campaign, String content, String unitId, exquisite.properly.undo.now.casually.RewardUnitSetting rewardUnitSetting, int loadCount, int loadType, RewardAdLoader loader) {
            this.campaign = campaign;
            this.content = content;
            this.unitId = unitId;
            this.rewardUnitSetting = rewardUnitSetting;
            this.loadCount = loadCount;
            this.loadType = loadType;
            this.loader = loader;
        }
    }

    /**
     * Template web view listener.
     */
    public static final class WebViewListener extends exquisite.properly.undo.steadily.lace.DefaultWebViewListener {
        /**
         * Set after the first onPageFinished, so the connect event fires only once per listener.
         */
        public boolean jsBridgeConnected;
        /**
         * Cleared after the first error so later errors from the same view are ignored.
         */
        public RewardAdLoader loader;

        /**
         * Only the loader is kept; the cache entry, campaign, retry task and handler arguments are
         * not stored.
         */
        public WebViewListener(exquisite.properly.undo.now.TemplateWebViewCache.Entry webViewCache, exquisite.properly.undo.apparently.apparently.RewardCampaign campaign, RewardAdLoader loader, RetryLoadTask retry, Handler handler) {
            if (loader != null) {
                this.loader = loader;
            }
        }

        /**
         * A page error fails the awaited campaign whose url equals the failing url, if there is
         * one, and then detaches the loader.
         */
        @Override
        public final void onReceivedError(WebView webView, int errorCode, String description, String failingUrl) {
            try {
                if (this.loader == null) {
                    return;
                }

                synchronized (this.loader) {
                    RewardAdLoader.onResourceFailed(this.loader, description, failingUrl);
                    this.loader = null;
                }
            } catch (Throwable e) {
                e.getMessage();
            }

        }

        /**
         * Fires onJSBridgeConnected into the page on the first finished load only; later page
         * loads in the same view do not repeat it.
         */
        @Override
        public final void onPageFinished(WebView webView, String url) {
            if (!this.jsBridgeConnected) {
                exquisite.properly.undo.steadily.apparently.JsBridgeCaller caller = exquisite.properly.undo.steadily.apparently.JsBridgeCaller.instance;
                exquisite.properly.undo.steadily.apparently.JsBridgeCaller.fireEvent(webView, "onJSBridgeConnected", "");
                this.jsBridgeConnected = true;
            }

        }
    }

    /**
     * Result callback after the offer is ready.
     */
    public static final class ReadyCallback implements exquisite.properly.undo.now.hurriedly.ReadyListener {
        /**
         * Kept until the first ready signal or not-ready result and then cleared, so each callback
         * acts on the loader at most once.
         */
        public RewardAdLoader loader;
        /**
         * Campaign attached to message 6 for the load success report.
         */
        public exquisite.properly.undo.apparently.apparently.RewardCampaign campaign;

        public ReadyCallback(RewardAdLoader loader, exquisite.properly.undo.apparently.apparently.RewardCampaign campaign) {
            if (loader != null) {
                this.loader = loader;
            }

            this.campaign = campaign;
        }

        /**
         * Records the ready key in DownloadStateCenter.readyMap, then sends message 6 only if the
         * loader passes isReady; otherwise it keeps its loader reference and does nothing more.
         */
        @Override
        public final void onReady(String msg) {
            try {
                exquisite.properly.undo.now.artistically.DownloadStateCenter stateCenter = exquisite.properly.undo.now.artistically.DownloadStateCenter.getInstance();
                if (stateCenter.readyMap == null) {
                    stateCenter.readyMap = new HashMap<>();
                }

                stateCenter.readyMap.put(msg, true);
                if (this.loader == null) {
                    return;
                }
                synchronized (this.loader) {
                    if (this.loader != null && this.loader.isReady() && this.loader.handler != null) {
                        Message readyMsg = Message.obtain();
                        readyMsg.what = 6;
                        readyMsg.obj = this.campaign;
                        this.loader.handler.sendMessage(readyMsg);
                        // Removing message 5 keeps the 60 s check from reporting again after this
                        // success.
                        this.loader.handler.removeMessages(5);
                        this.loader = null;
                    }
                }
            } catch (Throwable e) {
                e.getMessage();
            }

        }

        /**
         * A not-ready result fails the campaign matching the url through onResourceFailed and
         * detaches the loader.
         */
        @Override
        public final void onNotReady(String msg, String url) {
            try {
                if (this.loader == null) {
                    return;
                }

                synchronized (this.loader) {
                    RewardAdLoader.onResourceFailed(this.loader, msg, url);
                    this.loader = null;
                }
            } catch (Throwable e) {
                e.getMessage();
            }

        }
    }

    /**
     * Image callback that reports load failures.
     */
    public static final class ImageLoadListener implements exquisite.properly.undo.apparently.lace.exquisite.ImageLoaderListener {
        public RewardAdLoader loader;
        public exquisite.properly.undo.apparently.apparently.RewardCampaign campaign;
        public String unitId;

        public ImageLoadListener(RewardAdLoader loader, exquisite.properly.undo.apparently.apparently.RewardCampaign campaign, String unitId) {
            if (loader != null) {
                this.loader = loader;
            }
            this.campaign = campaign;
            this.unitId = unitId;
        }

        @Override
        public final void onImageLoaded(Bitmap bitmap, String url) {}

        /**
         * Image and icon loads do not affect readiness here: success does nothing, and failure
         * only stores an error report.
         */
        @Override
        public final void onImageFailed(String why, String url) {
            if (this.loader != null) {
                RewardAdLoader.reportCampaignLoadError(this.unitId, this.campaign, why);
            }
        }
    }

    /**
     * Template image download callback.
     */
    public static final class TemplateImageListener implements exquisite.properly.undo.apparently.lace.exquisite.ImageLoaderListener {

        /**
         * Cleared once a ready message has been sent or a failure handled.
         */
        public RewardAdLoader loader;
        public exquisite.properly.undo.apparently.apparently.RewardCampaign campaign;
        public String unitId;

        /**
         * Marks the url in the static DownloadStateCenter.imageMap, then sends ready message 6
         * with the campaign if the loader now passes isReady.
         */
        @Override
        public final void onImageLoaded(Bitmap bitmap, String url) {
            try {
                exquisite.properly.undo.now.artistically.DownloadStateCenter.getInstance();
                // imageMap is created on first use here, as zipMap and readyMap are by the other
                // listeners.
                if (exquisite.properly.undo.now.artistically.DownloadStateCenter.imageMap == null) {
                    exquisite.properly.undo.now.artistically.DownloadStateCenter.imageMap = new HashMap<>();
                }

                exquisite.properly.undo.now.artistically.DownloadStateCenter.imageMap.put(url, true);
                String tLog = "DownTemplateImgCommonImageLoaderListener IMAGE SUCCESS" + url;
                if (this.loader == null) {
                    return;
                }
                synchronized (this.loader) {
                    if (this.loader.isReady() && this.loader.handler != null) {
                        Message readyMsg = Message.obtain();
                        readyMsg.what = 6;
                        readyMsg.obj = this.campaign;
                        this.loader.handler.sendMessage(readyMsg);
                        this.loader.handler.removeMessages(5);

                        this.loader = null;
                    }
                }
            } catch (Throwable e) {
                e.getMessage();
            }

        }

        public TemplateImageListener(RewardAdLoader loader, exquisite.properly.undo.apparently.apparently.RewardCampaign campaign, String unitId) {
            if (loader != null) {
                this.loader = loader;
            }

            this.campaign = campaign;
            this.unitId = unitId;
        }

        /**
         * Reports the image error, fails the campaign whose template images contain the url, then
         * detaches the loader.
         */
        @Override
        public final void onImageFailed(String why, String picUrl) {
            try {
                if (this.loader == null) {
                    return;
                }

                synchronized (this.loader) {
                    RewardAdLoader.reportCampaignLoadError(this.unitId, this.campaign, why);
                    RewardAdLoader.onResourceFailed(this.loader, why, picUrl);
                    this.loader = null;
                }
            } catch (Throwable e) {
                e.getMessage();
            }

        }
    }

    /**
     * H5 source download callback.
     */
    public static final class H5SourceListener implements exquisite.properly.undo.now.artistically.ResourceDownloader.SourceListener {
        /**
         * True when the source was not stored locally as the download began; it controls metric
         * reporting only.
         */
        public boolean reportEnabled = true;
        public long startTime = System.currentTimeMillis();
        public String unitId;
        public RewardAdLoader loader;
        public exquisite.properly.undo.apparently.apparently.RewardCampaign campaign;

        public H5SourceListener(RewardAdLoader loader, exquisite.properly.undo.apparently.apparently.RewardCampaign campaign, String unitId, boolean reportEnabled) {
            this.unitId = unitId;
            this.loader = loader;
            this.campaign = campaign;
            this.reportEnabled = reportEnabled;
        }

        /**
         * On success, removes message 5 and sends message 8, which reports success only if the
         * loader passes isReady, then reports a duration metric when enabled. Because 5 is removed
         * first, a loader that is not yet ready gets no outcome from either message, and later
         * ready listeners must report it.
         */
        @Override
        public final void onSourceDownloaded(String url) {
            try {
                if (this.loader.handler != null) {
                    String msg = "H5SourceDownloadListener 源码下载成功 cid:" + this.campaign.id + "  url:" + url;
                    this.loader.handler.removeMessages(5);
                    Message doneMsg = Message.obtain();
                    doneMsg.what = 8;
                    doneMsg.obj = this.campaign;
                    this.loader.handler.sendMessage(doneMsg);
                }

                if (this.reportEnabled) {
                    long totalTime = System.currentTimeMillis() - this.startTime;
                    EventReportDao.getInstance(exquisite.properly.undo.apparently.the.CommonDbHelper.getInstance(exquisite.properly.undo.apparently.exquisite.SdkController.getInstance().context));
                    exquisite.properly.undo.apparently.apparently.ReportData metric = new exquisite.properly.undo.apparently.apparently.ReportData("2000043", 20, String.valueOf(totalTime), url, this.campaign.id, this.unitId, "", "2");
                    metric.requestId = this.campaign.getRequestId();
                    metric.campaignId = this.campaign.id;
                    if (this.campaign.adType == 287) {
                        metric.adTypeFlag = "3";
                    } else if (this.campaign.adType == 94) {
                        metric.adTypeFlag = "1";
                    }

                    exquisite.properly.undo.now.exquisite.RewardMetricReporter.report(metric, exquisite.properly.undo.apparently.exquisite.SdkController.getInstance().context, this.unitId);
                }
            } catch (Throwable e) {
                e.getMessage();
            }

        }

        /**
         * On failure, deletes the campaign from the cache, fails the matching awaited campaign
         * through onResourceFailed and, when enabled, reports a failure metric with the elapsed
         * time.
         */
        @Override
        public final void onSourceFailed(String url, String reason) {
            try {
                String msg = "H5SourceDownloadListener 源码下载失败 cid:" + this.campaign.id + "  url:" + url;
                if (this.campaign != null) {
                    CampaignCacheManager.getInstance().deleteCampaign(this.campaign);
                }

                if (this.loader != null) {
                    onResourceFailed(this.loader, "H5 源码下载失败", url);
                }

                if (this.reportEnabled) {
                    long totalTime = System.currentTimeMillis() - this.startTime;
                    EventReportDao.getInstance(exquisite.properly.undo.apparently.the.CommonDbHelper.getInstance(exquisite.properly.undo.apparently.exquisite.SdkController.getInstance().context));
                    exquisite.properly.undo.apparently.apparently.ReportData metric = new exquisite.properly.undo.apparently.apparently.ReportData("2000043", 21, String.valueOf(totalTime), url, this.campaign.id, this.unitId, "url download failed", "2");
                    metric.requestId = this.campaign.getRequestId();
                    metric.campaignId = this.campaign.id;
                    if (this.campaign.adType == 287) {
                        metric.adTypeFlag = "3";
                    } else if (this.campaign.adType == 94) {
                        metric.adTypeFlag = "1";
                    }

                    exquisite.properly.undo.now.exquisite.RewardMetricReporter.report(metric, exquisite.properly.undo.apparently.exquisite.SdkController.getInstance().context, this.unitId);
                }
            } catch (Throwable e) {
                e.getMessage();
            }

        }
    }

    /**
     * Fetches the ttc ids and exclude ids, then starts the request.
     */
    public final class TtcFetchTask implements Runnable {

        /**
         * Runs on its own thread. It purges expired ttc rows and reads this unit's ttc ids and the
         * exclude ids into the loader; unless the timeout has already fired, it then removes the
         * pending TimeoutTask, sets the success flag and sends message 1 to start the request.
         */
        @Override
        public final void run() {
            try {
                String msg = "=====getTtcRunnable 开始获取 mTtcIds:" + RewardAdLoader.this.ttcIds + "  mExcludes:" + RewardAdLoader.this.excludeIds;
                if (RewardAdLoader.this.context != null) {
                    exquisite.properly.undo.apparently.the.CommonDbHelper dbHelper = exquisite.properly.undo.apparently.the.CommonDbHelper.getInstance(RewardAdLoader.this.context);
                    if (dbHelper != null) {
                        exquisite.properly.undo.apparently.the.TtcDao ttcDao = exquisite.properly.undo.apparently.the.TtcDao.getInstance(dbHelper);
                        ttcDao.clearExpired();
                        // Written on this worker thread and read by loadFromServer on the main
                        // thread after message 1 or 2.
                        RewardAdLoader.this.ttcIds = ttcDao.getTtcIds(RewardAdLoader.this.unitId);
                    }
                }

                RewardAdLoader.this.excludeIds = RewardAdLoader.this.getExcludeIds();
                String msg1 = "=====getTtcRunnable 获取完毕 mTtcIds:" + RewardAdLoader.this.ttcIds + "  mExcludes:" + RewardAdLoader.this.excludeIds;
                // After a timeout, message 2 has already been sent, so the ids just read stay in
                // the fields and are only used by a later request.
                if (RewardAdLoader.this.isGetTtcExcIdsTimeout) {
                    String msg2 = "=====getTtcRunnable 获取ttcid和excludeids超时 mIsGetTtcExcIdsTimeout：" + RewardAdLoader.this.isGetTtcExcIdsTimeout + " mIsGetTtcExcIdsSuccess:" + RewardAdLoader.this.isGetTtcExcIdsSuccess;
                } else {
                    String msg2 = "=====getTtcRunnable 获取ttcid和excludeids没有超时 mIsGetTtcExcIdsTimeout:" + RewardAdLoader.this.isGetTtcExcIdsTimeout + " mIsGetTtcExcIdsSuccess:" + RewardAdLoader.this.isGetTtcExcIdsSuccess;
                    if (RewardAdLoader.this.timeoutTask != null) {
                        // The timeout is removed before the success flag is set; TimeoutTask
                        // checks that flag, and the two checks are how the code keeps both
                        // messages from starting a request.
                        RewardAdLoader.this.handler.removeCallbacks(RewardAdLoader.this.timeoutTask);
                    }

                    RewardAdLoader.this.isGetTtcExcIdsSuccess = true;
                    String msg3 = "=====getTtcRunnable 给handler发送消息 mTtcIds:" + RewardAdLoader.this.ttcIds + "  mExcludes:" + RewardAdLoader.this.excludeIds;
                    if (RewardAdLoader.this.handler != null) {
                        RewardAdLoader.this.handler.sendEmptyMessage(1);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
    }

    /**
     * Starts the request when fetching the ttc ids and exclude ids takes too long.
     */
    public final class TimeoutTask implements Runnable {
        /**
         * Runs on the main thread 90 s after load. If the fetch has not set the success flag, it
         * sets the timeout flag and sends message 2, so the request goes out with whatever ids the
         * fields hold.
         */
        @Override
        public final void run() {
            try {
                String msg = "=====超时task 开始执行 mTtcIds:" + RewardAdLoader.this.ttcIds + "  RewardMVVideoAdapter.this.mExcludes:" + RewardAdLoader.this.excludeIds;
                String msg1;
                if (RewardAdLoader.this.isGetTtcExcIdsSuccess) {
                    msg1 = "超时task 已经成功获取ttcid excludeids mIsGetTtcExcIdsTimeout:" + RewardAdLoader.this.isGetTtcExcIdsTimeout + " mIsGetTtcExcIdsSuccess:" + RewardAdLoader.this.isGetTtcExcIdsSuccess + "超时task不做处理";
                } else {
                    msg1 = "获取ttcid excludeids超时 mIsGetTtcExcIdsTimeout:" + RewardAdLoader.this.isGetTtcExcIdsTimeout + " mIsGetTtcExcIdsSuccess:" + RewardAdLoader.this.isGetTtcExcIdsSuccess;
                    RewardAdLoader.this.isGetTtcExcIdsTimeout = true;
                    if (RewardAdLoader.this.handler != null) {
                        RewardAdLoader.this.handler.sendEmptyMessage(2);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
    }

    /**
     * Handles load results and template loads on the main thread.
     */
    public Handler handler = new Handler(Looper.getMainLooper()) {

        // Message codes: 1 and 2 start the request after the ids arrive or time out, 3 is load
        // success and arms check 5 for 60 s later, 4 is failure, 6 and 8 are ready signals, and 9
        // and 16 carry template content for a web view.
        private void handleLoaderMessage(Message msg) {
            switch (msg.what) {
                case 1: {
                    String msg1 = "handler id获取成功 开始load mTtcIds:" + RewardAdLoader.this.ttcIds + "  mExcludes:" + RewardAdLoader.this.excludeIds;
                    RewardAdLoader.this.loadFromServer();
                    break;
                }
                case 2: {
                    String msg2 = "handler id获取超时  开始load mTtcIds:" + RewardAdLoader.this.ttcIds + "  mExcludes:" + RewardAdLoader.this.excludeIds;
                    RewardAdLoader.this.loadFromServer();
                    break;
                }
                case 3: {
                    if (RewardAdLoader.this.loadListener != null) {
                        RewardAdLoader.this.loadListener.onLoadSuccess();
                    }

                    // Example: success at time t with no ready signal by t + 60,000 ms lets
                    // message 5 decide from isReady; ready listeners remove it before then.
                    this.sendEmptyMessageDelayed(5, 60000L);
                    break;
                }
                case 4: {
                    if (RewardAdLoader.this.loadListener != null) {
                        try {
                            Object object = msg.obj;
                            // A null object, an empty text or a non-string object falls back to a
                            // default failure text; a failed cast is caught below.
                            if (object == null) {
                                RewardAdLoader.this.loadListener.onVideoLoadFail("数据load失败");
                                return;
                            }

                            String errMsg = (String) object;
                            if (TextUtils.isEmpty(errMsg)) {
                                RewardAdLoader.this.loadListener.onVideoLoadFail("数据load失败");
                            } else {
                                RewardAdLoader.this.loadListener.onVideoLoadFail(errMsg);
                            }
                        } catch (Exception e) {
                            RewardAdLoader.this.loadListener.onVideoLoadFail("数据load失败");
                            return;
                        }
                    }
                    break;
                }
                // Reached only if no listener removed it within 60 s; it reports success if
                // everything turned ready after all, otherwise a timeout failure.
                case 5: {
                    if (RewardAdLoader.this.loadListener != null) {
                        if (RewardAdLoader.this.isReady()) {
                            RewardAdLoader.this.loadListener.onVideoLoadSuccess();
                        } else {
                            RewardAdLoader.this.loadListener.onVideoLoadFail("资源请求超时");
                        }
                    }
                    break;
                }
                // Message 6 comes from a listener that already checked isReady, so success is
                // reported without checking again.
                case 6: {
                    if (RewardAdLoader.this.loadListener != null) {
                        RewardAdLoader.this.loadListener.onVideoLoadSuccess();
                        exquisite.properly.undo.apparently.apparently.RewardCampaign campaign = (exquisite.properly.undo.apparently.apparently.RewardCampaign) msg.obj;
                        if (campaign != null && !TextUtils.isEmpty(RewardAdLoader.this.unitId)) {
                            exquisite.properly.undo.person.exquisite.RewardLoadReport.reportLoadSuccess(RewardAdLoader.this.context, campaign, RewardAdLoader.this.unitId);
                        }
                    }
                    break;
                }
                // Message 8 comes from H5SourceListener without a ready check, so readiness is
                // checked here, and nothing is reported when it fails.
                case 8: {
                    if (RewardAdLoader.this.loadListener != null && RewardAdLoader.this.isReady()) {
                        RewardAdLoader.this.loadListener.onVideoLoadSuccess();
                        exquisite.properly.undo.apparently.apparently.RewardCampaign campaign = (exquisite.properly.undo.apparently.apparently.RewardCampaign) msg.obj;
                        if (campaign != null && !TextUtils.isEmpty(RewardAdLoader.this.unitId)) {
                            exquisite.properly.undo.person.exquisite.RewardLoadReport.reportLoadSuccess(RewardAdLoader.this.context, campaign, RewardAdLoader.this.unitId);
                        }
                    }
                    break;
                }
                default: {
                    try {
                        String content;
                        String unitId;
                        exquisite.properly.undo.now.casually.RewardUnitSetting rewardUnitSetting;
                        // Codes other than 9 and 16 are ignored. Those two unpack the four-slot
                        // array from postTemplateLoad and build the web view here on the main
                        // thread, where WebView must be used.
                        if (msg.what == 9 || msg.what == 16) {
                            Object[] objs = (Object[]) msg.obj;
                            exquisite.properly.undo.apparently.apparently.RewardCampaign campaign = (exquisite.properly.undo.apparently.apparently.RewardCampaign) objs[0];
                            content = (String) objs[1];
                            unitId = (String) objs[2];
                            rewardUnitSetting = (exquisite.properly.undo.now.casually.RewardUnitSetting) objs[3];
                            if (campaign != null && !TextUtils.isEmpty(content)) {
                                RewardAdLoader.loadTemplateWebView(RewardAdLoader.this, campaign, content, msg.what, unitId, rewardUnitSetting);
                            }
                        }
                    } catch (Exception e) {
                    }
                }
            }

        }

        // Exceptions are caught so that a failing listener callback does not escape into the main
        // looper, where it would crash the process.
        @Override
        public final void handleMessage(Message msg) {
            try {
                this.handleLoaderMessage(msg);
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
    };

}
