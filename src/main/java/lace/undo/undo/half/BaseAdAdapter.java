/*
 * Base for the native ad adapters that NativeAdManager creates and wires in load(). Subclasses
 * supply show, destroy, isReady and loadFromCache, and report back through the notify methods.
 * Those methods forward to the manager and its listener, and on failure ask the manager to try its
 * next pending ad. The layout comes from the listener's override if set, else a native override,
 * else the banner or general layout.
 */
package lace.undo.undo.half;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import ads.sdk.core.R;

public abstract class BaseAdAdapter {
    public AdConfig ad;
    /**
     * Creation order assigned by the manager. In onAdLoaded a higher index wins over a lower one.
     */
    public int index;
    public NativeAdManager manager;
    public String networkName;
    public String tag;
    public ViewGroup rootView;
    public ViewGroup wrapper;
    public Context context;

    public int getLayoutId() {
        // -1 means no override. A listener returning 5 gives 5, while -1 falls through to
        // getDefaultLayoutId.
        int overrideId = this.manager.listener.getLayoutId();
        return overrideId == -1 ? getDefaultLayoutId() : overrideId;
    }

    public int getDefaultLayoutId() {
        int overrideId = this.manager.listener.getNativeLayoutId();
        // With both overrides at -1, banner mode picks layout_banner_native_res and otherwise
        // native_general_res.
        return overrideId == -1 ? this.manager.bannerMode ? R.layout.layout_banner_native_res : R.layout.native_general_res : overrideId;
    }

    public abstract void show();

    public void notifyClicked() {
        this.manager.listener.onClicked(this.networkName);
    }

    public void notifyImpression() {
        // An ad that made an impression leaves the cache, so it is not reused through
        // loadFromCache.
        AdCache.instance.remove(this.networkName, this.ad.getId());
        this.manager.listener.onImpression(this.networkName);
    }

    public abstract void destroy();

    public void notifyLoadFailed() {
        this.manager.listener.onLoadFailed(this.networkName);
        // The next pending ad is tried only while no adapter has loaded and been recorded.
        if (this.manager.adapters.isEmpty()) {
            this.manager.loadNext();
        }
    }

    public void notifyLoaded() {
        // The manager decides whether to show before the listener hears of the load.
        this.manager.onAdLoaded(this);
        NativeAdManager.AdEventListener adEventListener = this.manager.listener;
        if (adEventListener != null) {
            adEventListener.onLoaded(this.networkName);
        }
    }

    public LayoutInflater getLayoutInflater() {
        return (LayoutInflater) this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    public abstract boolean isReady();

    public abstract boolean loadFromCache();
}
