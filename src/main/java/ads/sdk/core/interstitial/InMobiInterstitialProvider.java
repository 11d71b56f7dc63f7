/*
 * Keeps at most one InMobi interstitial per placement id, which comes from remote config, inside a
 * Holder in a concurrent map. load() puts a fresh Holder in the map before loading. The SDK
 * callbacks then mark it loaded, drop it on failure or click, and run any close listener on
 * dismissal. show() plays the interstitial and removes the Holder, so each loaded ad is shown at
 * most once and load() must run again for the next one. isReady() also applies a 15-second
 * cooldown kept in PrefStore.
 */
package ads.sdk.core.interstitial;

import boost.tip.more.WApplication;

import com.inmobi.ads.InMobiAdRequestStatus;
import com.inmobi.ads.InMobiInterstitial;
import com.inmobi.ads.listeners.InterstitialAdEventListener;

import ads.sdk.core.event.InterstitialClosedEvent;
import ads.sdk.core.task.Tasks;
import ads.sdk.core.util.Debug;
import common.data.local.prefs.store.PrefStore;
import common.text.util.format.StringHelper;
import dispatch.EventDispatcher;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class InMobiInterstitialProvider extends InterstitialProvider {
    /**
     * Keyed by placement id. An entry appears as soon as load starts, so an entry whose loaded
     * flag is false means a load is in flight. Entries are removed on show, on load failure and on
     * click.
     */
    public ConcurrentHashMap<Long, Holder> interstitials = new ConcurrentHashMap<>();
    /**
     * Filled by show(listener) and emptied per id on dismissal. A click only reads the entry, so
     * the listener still fires when the ad is later dismissed.
     */
    public ConcurrentHashMap<Long, InterstitialListener> closeListeners = new ConcurrentHashMap<>();
    public static InMobiInterstitialProvider instance = new InMobiInterstitialProvider();

    @Override
    public void show() {
        // The time is stamped before the holder is checked, so even a show with nothing loaded
        // blocks isReady for the next 15 seconds.
        PrefStore.put("last_time_show_install_ad", System.currentTimeMillis());
        // Every method re-reads the id, with 0 when unset, so a config change switches to a
        // different map entry.
        long placementId = RemoteConfig.get("d_interstitial_mob_vista_image", 0L);
        Holder holder = this.interstitials.get(placementId);
        // The loaded flag is not checked here, so an interstitial still loading is also asked to
        // show.
        if (!(holder == null || holder.interstitial == null)) {
            try {
                holder.interstitial.show();
            } catch (Exception e) {
                if (Debug.enabled) {
                }
            } finally {
                // The holder goes whether show succeeded or threw.
                this.interstitials.remove(placementId);
            }
        }
    }

    @Override
    public boolean isReady() {
        // No new interstitial within 15 seconds of the last one shown
        if (Math.abs(System.currentTimeMillis() - PrefStore.getLong("last_time_show_install_ad", 0L)) < 15000) {
            return false;
        }
        long placementId = RemoteConfig.get("d_interstitial_mob_vista_image", 0L);
        Holder holder = this.interstitials.get(placementId);
        if (holder == null || holder.interstitial == null || !holder.loaded) {
            return false;
        }
        return true;
    }

    @Override
    public boolean isReadyOrLoading() {
        long placementId = RemoteConfig.get("d_interstitial_mob_vista_image", 0L);
        // Inside the cooldown isReady is false even for a loaded ad, which then falls to the
        // loaded check below and returns false. Only a present but unloaded holder counts as
        // loading.
        if (isReady()) {
            return true;
        }
        Holder holder = this.interstitials.get(placementId);
        if (holder == null || holder.loaded) {
            return false;
        }
        return true;
    }

    @Override
    public void load(AdLoadListener listener) {
        final long placementId = RemoteConfig.get("d_interstitial_mob_vista_image", 0L);
        final Holder holder = new Holder();
        // Replaces any earlier holder for the same id, including a loaded one.
        this.interstitials.put(placementId, holder);
        holder.interstitial = new InMobiInterstitial(WApplication.context, placementId, new InterstitialAdEventListener() {
            @Override
            public void onAdLoadSucceeded(InMobiInterstitial ad) {
                super.onAdLoadSucceeded(ad);
                if (Debug.enabled) {
                }
                holder.loadedAt = System.currentTimeMillis();
                // Re-inserts the holder in case a show or click removed it while loading.
                InMobiInterstitialProvider.this.interstitials.put(placementId, holder);
                if (listener != null) {
                    listener.onLoaded();
                }
                // Set after the listener runs, so isReady called from inside onLoaded still sees
                // false.
                holder.loaded = true;
            }

            @Override
            public void onAdDismissed(InMobiInterstitial ad) {
                super.onAdDismissed(ad);
                if (Debug.enabled) {
                }
                EventDispatcher.getInstance().post(new InterstitialClosedEvent());
                if (InMobiInterstitialProvider.this.closeListeners.containsKey(placementId)) {
                    // Removing before posting makes each close listener fire once. Posting with 0
                    // delay runs it through Tasks rather than inside the SDK callback.
                    final InterstitialListener closeListener = InMobiInterstitialProvider.this.closeListeners.remove(placementId);
                    Tasks.postDelayed(0L, new Runnable() {
                        @Override
                        public void run() {
                            closeListener.onAdClosed();
                        }
                    });
                }
            }

            @Override
            public void onUserLeftApplication(InMobiInterstitial ad) {
                super.onUserLeftApplication(ad);
            }

            @Override
            public void onAdLoadFailed(InMobiInterstitial ad, InMobiAdRequestStatus status) {
                super.onAdLoadFailed(ad, status);
                if (Debug.enabled) {
                    // The string is built and discarded.
                    StringHelper.newBuilder("inmobi onAdLoadFailed:").append(status.getMessage()).toString();
                }
                // With the holder gone, isReadyOrLoading returns false and a new load can start.
                InMobiInterstitialProvider.this.interstitials.remove(placementId);
                if (listener != null) {
                    listener.onFailed();
                }
            }

            @Override
            public void onAdClicked(InMobiInterstitial ad, Map<Object, Object> map) {
                super.onAdClicked(ad, map);
                InMobiInterstitialProvider.this.interstitials.remove(placementId);
                if (InMobiInterstitialProvider.this.closeListeners.containsKey(placementId)) {
                    InMobiInterstitialProvider.this.closeListeners.get(placementId).onAdClicked();
                }
            }
        });
        if (Debug.enabled) {
        }
        // Loading starts only after the holder is in the map and the listener is attached, so the
        // callbacks find it.
        holder.interstitial.load();
    }

    @Override
    public void load() {
        load(null);
    }

    @Override
    public void show(InterstitialListener closeListener) {
        PrefStore.put("last_time_show_install_ad", System.currentTimeMillis());
        long placementId = RemoteConfig.get("d_interstitial_mob_vista_image", 0L);
        final InMobiInterstitial interstitial = this.interstitials.get(placementId).interstitial;
        if (interstitial != null) {
            if (closeListener != null) {
                // Stored before showing so onAdDismissed can find it under the same id.
                this.closeListeners.put(placementId, closeListener);
            }
            try {
                // The catch covers only posting the task; show itself runs 500 ms later, outside
                // this try.
                Tasks.postDelayed(500L, new Runnable() {
                    @Override
                    public void run() {
                        interstitial.show();
                    }
                });
            } catch (Exception e) {
                if (Debug.enabled) {
                }
            } finally {
                // The holder is removed right away, before the delayed show. The Runnable keeps
                // its own reference to the interstitial.
                this.interstitials.remove(placementId);
            }
        }
    }

    /**
     * Per-placement state: the SDK object, whether its load succeeded, and the time of that
     * success.
     */
    public static class Holder {
        public boolean loaded;
        public long loadedAt;
        public InMobiInterstitial interstitial;
    }
}
