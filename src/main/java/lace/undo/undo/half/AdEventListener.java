/*
 * Screens subclass this and override the empty hooks; a base impression is always followed by
 * onAdShown.
 */
package lace.undo.undo.half;

/**
 * The ad-slot listener that screens extend: NativeAdManager's listener plus the shown/closed
 * callbacks and a top margin for the ad view.
 */
public abstract class AdEventListener extends NativeAdManager.AdEventListener {

    @Override
    public void onImpression(String network) {
        // The parent runs first, then onAdShown gets the same network name.
        super.onImpression(network);
        onAdShown(network);
    }

    public void onAdShown(String moduleName) {
    }

    public void onAdClosed(String moduleName) {
    }

    public int getTopMargin() {
        return 0;
    }
}
