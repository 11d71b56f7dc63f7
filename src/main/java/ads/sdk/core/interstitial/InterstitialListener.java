/*
 * Callback for a shown interstitial, told when it closes or is clicked.
 */
package ads.sdk.core.interstitial;

public interface InterstitialListener {
    void onAdClosed();

    void onAdClicked();
}
