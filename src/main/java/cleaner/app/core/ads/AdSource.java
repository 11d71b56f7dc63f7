/*
 * AdConfig subclass whose constructors take a network and a payload, optionally with a placement
 * id.
 */
package cleaner.app.core.ads;

import lace.undo.undo.half.AdConfig;

/**
 * One entry of a screen's ad waterfall: network, placement and unit id.
 */
public class AdSource extends AdConfig {
    public AdSource(String network, String payload) {
        super(network, payload);
    }

    public AdSource(String network, String placementId, String payload) {
        super(network, placementId, payload);
    }

    public AdSource(String network, String placementId, long payload) {
        // The cast to Object selects AdConfig's Object-payload constructor, boxing the long to
        // Long; the int one below does the same.
        super(network, placementId, (Object) payload);
    }

    public AdSource(String network, String placementId, int payload) {
        super(network, placementId, (Object) payload);
    }
}
