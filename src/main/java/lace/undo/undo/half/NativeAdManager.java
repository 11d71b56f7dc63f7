/*
 * Runs a waterfall of native ad networks for one ad slot. setAds() filters configs by per-network
 * remote switches into pendingAds, and loadNext() loads a cached entry or takes the head of that
 * list. load() builds the matching adapter, wires it and starts it. Adapters report back through
 * BaseAdAdapter's notify methods: failure advances the waterfall, and success reaches onAdLoaded.
 * There the newest adapter by index is shown and older ones destroyed. The two-argument
 * constructor and setAds() must run before loadNext().
 */
package lace.undo.undo.half;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import boost.tip.more.WApplication;

import java.util.ArrayList;
import java.util.List;

import ads.sdk.core.R;
import ads.sdk.core.interstitial.RemoteConfig;
import ads.sdk.core.util.Debug;
import ads.sdk.core.util.ScreenUtil;
import common.text.util.format.StringHelper;

public class NativeAdManager {
    public Context context;
    /**
     * Adapters recorded on load outside preloading. While it is non-empty, loadNext takes nothing
     * from pendingAds.
     */
    public List<BaseAdAdapter> adapters = new ArrayList<>();
    public boolean bannerMode;
    public ViewGroup adRoot;
    public boolean destroyed;
    /**
     * While set, no wrapper is assigned and loaded adapters are neither recorded nor shown.
     */
    public boolean preloading;
    public String lastMessage;
    /**
     * Null until setAds runs; loadNext reads it without a check.
     */
    public List<AdConfig> pendingAds;
    public boolean refreshOnClick = true;
    /**
     * Incremented once per created adapter, giving each a unique rising index.
     */
    public int nextIndex;
    public AdEventListener listener;
    public ViewGroup rootView;
    public Integer mainLayoutOverride = -1;

    public NativeAdManager() {
        // This constructor leaves listener, adRoot and rootView null.
        this.context = WApplication.context;
    }

    /**
     * Callbacks and layout hooks for one manager. A value of -1 from the layout getters means no
     * override.
     */
    public static abstract class AdEventListener {
        public boolean fromCache;
        public NativeAdManager manager;

        public void onClicked(String network) {
            if (Debug.enabled) {
                StringHelper.concat("[AD]::clicked->", network);
            }
            // manager is set by the two-argument constructor; with it unset this line throws.
            if (manager.refreshOnClick) {
                manager.loadNext();
            }
        }

        public boolean hasCustomView() {
            return false;
        }

        public void onImpression(String network) {
            if (Debug.enabled) {
                StringHelper.concat("[AD]::doImpression->", network);
            }
        }

        public void onLoaded(String network) {
            if (Debug.enabled) {
                StringBuilder stringBuilder;
                // lastMessage is recorded only when Debug.enabled is on, since the whole body is
                // inside that check.
                if (this.manager.preloading) {
                    this.manager.lastMessage = network;
                    if (Debug.enabled) {
                        stringBuilder = new StringBuilder();
                        stringBuilder.append("[AD]::preload->OK ");
                        stringBuilder.append(network);
                        stringBuilder.toString();
                        return;
                    }
                    return;
                }
                stringBuilder = new StringBuilder();
                stringBuilder.append(this.fromCache ? "[AD]::loaded from cache->" : "[AD]::loaded->");
                stringBuilder.append(network);
                stringBuilder.toString();
            }
        }

        public void onLoadFailed(String network) {
            if (Debug.enabled) {
                StringBuilder stringBuilder;
                if (this.manager.preloading) {
                    this.manager.lastMessage = network;
                    if (Debug.enabled) {
                        stringBuilder = new StringBuilder();
                        stringBuilder.append("[AD]::preload->failed ");
                        stringBuilder.append(network);
                        stringBuilder.toString();
                        return;
                    }
                    return;
                }
                stringBuilder = new StringBuilder();
                stringBuilder.append("[AD]::load failed->");
                stringBuilder.append(network);
                stringBuilder.toString();
            }
        }

        public void onAdRootClicked() {
            if (Debug.enabled) {
            }
        }

        public int getNativeLayoutId() {
            return -1;
        }

        public int getLayoutId() {
            return -1;
        }

        public int getAlternateLayoutId() {
            return -1;
        }

        public int getPadding() {
            return 0;
        }

        public int getIconSize() {
            // 64 dp converted to pixels for the current screen.
            return ScreenUtil.dpToPx(64);
        }
    }

    public NativeAdManager(View view, AdEventListener listener) {
        this.context = view.getContext();
        this.rootView = (ViewGroup) view;
        // The view must contain layout_ad_root, or adRoot is null and the next call throws.
        this.adRoot = (ViewGroup) view.findViewById(R.id.layout_ad_root);
        this.listener = listener;
        // Links the listener back, as onClicked and onLoaded read manager.
        this.listener.manager = this;
        this.adRoot.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NativeAdManager.this.listener.onAdRootClicked();
            }
        });
    }

    public void setAds(List<AdConfig> types) {
        this.pendingAds = new ArrayList<>();
        for (AdConfig ad : types) {
            String network = ad.network;
            // Only the four named networks can pass, each only when its switch is on (default
            // true). So "dap" configs never enter pendingAds here.
            boolean enabled = (network.equals("facebook") && RemoteConfig.get("d_global_facebook_enabled", true)) || ((network.equals("mobivista") && RemoteConfig.get("a_global_mob_vista_enabled", true)) || ((network.equals("inmobi") && RemoteConfig.get("d_global_in_mob_enabled", true)) || (network.equals("admob") && RemoteConfig.get("d_global_ad_mob_enabled", true))));
            if (enabled) {
                addAd(this.pendingAds, ad, network);
            }
        }
    }

    public final void load(AdConfig adInfo) {
        if (Debug.enabled) {
            StringHelper.newBuilder("[AD]::try load ").append(adInfo.network).append(",").append(adInfo.getId()).toString();
        }
        BaseAdAdapter adapter = null;
        String network = adInfo.network;
        int type = -1;
        // An unknown network leaves adapter null, so nothing loads and no failure is reported.
        switch (network) {
            case "inmobi":
                type = 4;
                break;
            case "dap":
                type = 0;
                break;
            case "admob":
                type = 2;
                break;
            case "facebook":
                type = 1;
                break;
            case "mobivista":
                type = 3;
                break;
            default:
                break;
        }
        switch (type) {
            case 0:
                adapter = new DapAdAdapter();
                break;
            case 1:
                adapter = new FacebookAdAdapter();
                break;
            case 2:
                adapter = new AdmobNativeAdapter();
                break;
            case 3:
                adapter = new MobVistaAdAdapter();
                break;
            case 4:
                adapter = new InMobiAdAdapter();
                break;
            default:
                break;
        }
        if (adapter != null) {
            if (!this.preloading) {
                adapter.wrapper = (ViewGroup) this.adRoot.findViewById(R.id.advert_content_wrapper);
            }
            adapter.rootView = this.rootView;
            adapter.tag = adInfo.tag;
            // The first adapter gets 0, the next 1, and so on.
            adapter.index = this.nextIndex++;
            adapter.context = this.context;
            adapter.manager = this;
            adapter.ad = adInfo;
            adapter.networkName = adInfo.network;
            // Use a cached ad for this network if one is available
            if (AdCache.instance.isCached(adapter.networkName, adapter.ad.getId())) {
                adapter.loadFromCache();
            } else {
                adapter.isReady();
            }
        }
    }

    public void destroy() {
        this.destroyed = true;
    }

    public boolean isDestroyed() {
        return this.destroyed;
    }

    public int getMainLayout() {
        return this.mainLayoutOverride;
    }

    public void loadNext() {
        if (!this.pendingAds.isEmpty()) {
            // A cached pending ad takes priority over the head of the list.
            if (AdCache.instance.hasCached(this.pendingAds)) {
                AdConfig ad = AdCache.instance.getCached(this.pendingAds);
                if (ad != null) {
                    load(ad);
                    return;
                }
            }
            int attempts = 0;
            // attempts < 1 allows at most one entry per call. With three pending and no adapters,
            // the first is removed and loaded, and the other two wait for the next call.
            while (this.adapters.isEmpty() && !this.pendingAds.isEmpty() && attempts < 1) {
                AdConfig next;
                // The lock covers only the removal.
                synchronized (this.pendingAds) {
                    next = this.pendingAds.remove(0);
                }
                load(next);
                attempts++;
            }
        }
    }

    // The configured second platform goes right after the first entry
    public final void addAd(List<AdConfig> newPendingList, AdConfig adInfo, String network) {
        // With pending [facebook, admob] and second platform "inmobi", an inmobi entry goes to
        // index 1, giving [facebook, inmobi, admob]. On an empty list it is simply appended.
        if (network.equals(RemoteConfig.get("d_second_platform", "")) && !newPendingList.isEmpty()) {
            newPendingList.add(1, adInfo);
        } else {
            newPendingList.add(adInfo);
        }
    }

    // The slot that AdmobNativeAdapter fills: its size settings, and the hand-over of an adapter
    // whose ad came from the cache.
    public boolean fixedSize;
    public SlotConfig config = new SlotConfig();

    public void bind(BaseAdAdapter adapter) {
        // Hands a cached-ad adapter to the normal loaded path.
        adapter.notifyLoaded();
    }

    public void setBannerMode(boolean bannerMode) {
        this.bannerMode = bannerMode;
    }

    public void onAdLoaded(BaseAdAdapter adapter) {
        // While preloading, a loaded adapter is neither recorded nor shown.
        if (!this.preloading) {
            int index = adapter.index;
            this.adapters.add(adapter);
            boolean show = true;
            // A later load replaces an earlier one; an earlier load never replaces a later one.
            for (BaseAdAdapter other : this.adapters) {
                // Example: index 0 is shown and index 2 loads, so 0 is destroyed and 2 shown. If
                // index 1 loads afterwards, 1 < 2 and it is not shown. Destroyed adapters stay in
                // the list.
                if (!(other == null || adapter.equals(other))) {
                    if (adapter.index > other.index) {
                        other.destroy();
                    } else {
                        show = false;
                        break;
                    }
                }
            }
            if (show) {
                adapter.show();
            } else if (Debug.enabled) {
                StringHelper.newBuilder("[AD]::ignore impression:").append(adapter.networkName).toString();
            }
        }
    }
}
