/*
 * Plain record grouping the campaigns returned for one request ID and one placement ID.
 */
package exquisite.properly.undo.shoes;

import java.util.List;

import adsdk.mobile.core.internal.campaign.Campaign;

public class AdResponse {

    public String requestId;
    public String placementId;

    public List<Campaign> ads;
}
