/*
 * Binds native ads on the optimal screen with only the inherited listener behaviour; it just keeps
 * the activity it serves.
 */
package cleaner.app.core.callback;

import boost.tip.more.activity.OptimalActivity;

import lace.undo.undo.half.NativeAdManager;

/**
 * Ad slot listener of the optimal screen: the default native template.
 */
public class OptimalAdCallback extends NativeAdManager.AdEventListener {
    public final OptimalActivity activity;

    public OptimalAdCallback(OptimalActivity activity) {
        this.activity = activity;
    }
}
