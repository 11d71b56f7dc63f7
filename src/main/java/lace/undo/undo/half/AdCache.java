/*
 * A shared list of CachedAd entries, each found by placementKey and adUnitId through a linear scan
 * under the cache's lock.
 */
package lace.undo.undo.half;

import java.util.ArrayList;
import java.util.List;

/**
 * Loaded ads that were not shown yet, by network and unit id. An ad leaves the cache when it is
 * shown (BaseAdAdapter.notifyImpression).
 */
public class AdCache {
    public static AdCache instance = new AdCache();

    public final List<CachedAd> entries = new ArrayList<>();

    public synchronized CachedAd get(String placementKey, String unitId) {
        for (CachedAd entry : entries) {
            // The first argument is matched against placementKey, whatever the caller names it.
            if (entry.placementKey.equals(placementKey) && entry.adUnitId.equals(unitId)) {
                return entry;
            }
        }
        return null;
    }

    public boolean isCached(String network, String id) {
        return get(network, id) != null;
    }

    public synchronized void put(CachedAd ad) {
        // Removing first keeps at most one entry per pair, and the re-added entry gets a fresh
        // time and moves to the end of the list.
        remove(ad.placementKey, ad.adUnitId);
        ad.time = System.currentTimeMillis();
        entries.add(ad);
    }

    public synchronized void remove(String network, String id) {
        CachedAd entry = get(network, id);
        if (entry != null) {
            entries.remove(entry);
        }
    }

    public boolean hasCached(List<AdConfig> configs) {
        return getCached(configs) != null;
    }

    public synchronized AdConfig getCached(List<AdConfig> configs) {
        // Configs are tried in list order, so the earliest cached config wins; the result is null
        // when none is cached.
        for (AdConfig config : configs) {
            if (isCached(config.network, config.getId())) {
                return config;
            }
        }
        return null;
    }
}
