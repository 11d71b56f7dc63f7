/*
 * Listener for an ad's lifecycle. It covers shown, clicked and loaded events, each also in a form
 * with a message string, plus error codes and a readiness query.
 */
package exquisite.properly.undo.shoes;

public interface AdEvents {

    void onAdShown(AdData ad);

    void onAdShownWithUrl(AdData ad, String msg);

    void onAdClicked(AdData ad);

    void onAdClickedWithUrl(AdData ad, String msg);

    void onError(int errorCode);

    void onAdLoaded(AdData ad);

    void onAdLoadedWithUrl(AdData ad, String msg);

    boolean isReady();

}
