/*
 * Receives a loaded app-install ad; subclasses supply onAdLoaded.
 */
package exquisite.mutually.the.undo.artistically.undo;

/** Callback for a loaded app-install ad. */
public abstract class AppInstallAdCallback {
    public abstract void onAdLoaded(RemoteAppInstallAd ad);
}
