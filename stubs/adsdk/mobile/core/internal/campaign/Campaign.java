package adsdk.mobile.core.internal.campaign;

import exquisite.properly.undo.shoes.AdData;

/** Stand-in for the ad SDK's (adsdk.mobile.core, Mintegral internals, not served) campaign: an ad with its AdChoices data. */
public class Campaign extends AdData {
    public AdChoice adChoice;

    /** AdChoices image, link and text of a campaign. */
    public static class AdChoice {
        public String imageUrl;
        public String clickUrl;
        public String info;
    }
}
