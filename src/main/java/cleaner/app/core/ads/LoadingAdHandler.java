/*
 * Adapts a screen's source list to NativeAdManager: setSources fills the waterfall and load starts
 * it.
 */
package cleaner.app.core.ads;

import android.view.View;

import java.util.ArrayList;
import java.util.List;

import lace.undo.undo.half.AdConfig;
import lace.undo.undo.half.NativeAdManager;

/**
 * A screen's native-ad slot: the waterfall of NativeAdManager over the screen's sources.
 */
public class LoadingAdHandler extends NativeAdManager {
    public LoadingAdHandler(View decorView, AdEventListener listener) {
        super(decorView, listener);
    }

    public void setSources(List<? extends AdConfig> sources) {
        // Copied into a new list, so later changes to the caller's list do not reach the
        // waterfall.
        setAds(new ArrayList<AdConfig>(sources));
    }

    /** With no network to try, the slot ends as an exhausted waterfall does. */
    public void load() {
        if (pendingAds.isEmpty()) {
            // An empty queue fails at once with "none" instead of calling loadNext, so the
            // listener sees the usual failure path.
            listener.onLoadFailed("none");
            return;
        }
        loadNext();
    }
}
