/*
 * Holds one ad unit's network name, placement id and payload; adapters load the payload rendered
 * as text. The three-argument String constructor looks the id up through AdSettings for the
 * "admob" and "facebook" networks and keeps the given payload for any other network.
 */
package lace.undo.undo.half;

import lace.undo.undo.artfully.AdSettings;

public class AdConfig {
    public String network;
    public Object payload;
    public String placementId;
    public String tag;

    public AdConfig(String network, String payload) {
        this.network = network;
        this.payload = payload;
    }

    public AdConfig(String network, String placementId, String payload) {
        this.network = network;
        this.placementId = placementId;
        if ("admob".equals(network)) {
            this.payload = AdSettings.getAdmobId(placementId, payload);
        } else if ("facebook".equals(network)) {
            this.payload = AdSettings.getFacebookId(placementId, payload);
        }else {
            this.payload = payload;
        }

    }

    public AdConfig(String network, String placementId, Object payload) {
        this.network = network;
        this.placementId = placementId;
        this.payload = payload;
    }

    /**
     * String.valueOf turns a null payload into the text "null" rather than throwing.
     */
    public String getPayload() {
        return String.valueOf(payload);
    }

    /** The unit id the adapters load. */
    public String getId() {
        return getPayload();
    }
}
