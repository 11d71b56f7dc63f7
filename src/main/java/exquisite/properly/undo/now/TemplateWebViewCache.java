/*
 * Static map of web view entries keyed by ad type and campaign id, with get and remove locked on
 * the class.
 */
package exquisite.properly.undo.now;

import android.webkit.WebView;
import exquisite.properly.undo.apparently.apparently.RewardCampaign;
import java.util.HashMap;
import java.util.Map;

/** Template web views kept per ad type and campaign. */
public final class TemplateWebViewCache {
    public static final Map<String, Entry> entries = new HashMap<>();

    /** A cached template web view. */
    public static class Entry {
        public WebView webView;
    }

    private static String key(int adType, RewardCampaign campaign) {
        // For example, adType 94 and id "123" give "94_123"; a null id gives "94_null", and a null
        // campaign throws NullPointerException.
        return adType + "_" + campaign.id;
    }

    public static synchronized Entry get(int adType, RewardCampaign campaign) {
        return entries.get(key(adType, campaign));
    }

    public static synchronized void remove(int adType, RewardCampaign campaign) {
        entries.remove(key(adType, campaign));
    }
}
