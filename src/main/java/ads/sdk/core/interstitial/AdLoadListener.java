/*
 * Callback told whether an interstitial load ended in success or failure.
 */
package ads.sdk.core.interstitial;

public interface AdLoadListener {
    void onLoaded();

    void onFailed();
}
