/*
 * Plain holder of the server's campaign list and session id; both fields are null until they are
 * set.
 */
package exquisite.properly.undo.apparently.apparently;

import java.util.ArrayList;

/** The ad server's answer: campaigns and the session id. */
public class CampaignResponse {
    public ArrayList<RewardCampaign> campaigns;
    public String sessionId;
}
