/*
 * Abstract contract each interstitial network implements: loading with or without a completion
 * listener, two readiness checks, and showing with or without a close listener.
 */
package ads.sdk.core.interstitial;

/**
 * One interstitial network: load, readiness and show.
 */
public abstract class InterstitialProvider {
    public abstract void show();

    public abstract boolean isReady();

    public abstract boolean isReadyOrLoading();

    public abstract void load(AdLoadListener listener);

    public abstract void load();

    public abstract void show(InterstitialListener closeListener);
}
