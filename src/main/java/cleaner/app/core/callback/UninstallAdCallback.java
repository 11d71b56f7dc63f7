/*
 * Keeps the uninstall screen for a native ad listener that adds nothing to the inherited layout or
 * load handling.
 */
package cleaner.app.core.callback;

import boost.tip.more.activity.UninstallActivity;

import lace.undo.undo.half.NativeAdManager;

/**
 * Ad slot listener of the uninstall screen: the default native template.
 */
public class UninstallAdCallback extends NativeAdManager.AdEventListener {
    public final UninstallActivity activity;

    public UninstallAdCallback(UninstallActivity activity) {
        this.activity = activity;
    }
}
