package ads.sdk.core.event;

/**
 * Posted on the event dispatcher whenever an interstitial is dismissed.
 */
public class InterstitialClosedEvent {
}
