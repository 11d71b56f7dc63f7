/*
 * Listener that gives the full-screen ad screen its layout and ends that screen when a failed load
 * leaves nothing to show.
 */
package cleaner.app.core.callback;

import boost.tip.more.activity.InterstitialActivity;

import lace.undo.undo.half.NativeAdManager;

import lemon.kettle.tea.cup.R;

/**
 * Ad slot listener of the full-screen ad: a full-screen template, and the screen closes when no
 * network is left to try.
 */
public class InsertOperator extends NativeAdManager.AdEventListener {
    public final InterstitialActivity activity;

    public InsertOperator(InterstitialActivity activity) {
        this.activity = activity;
    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_interstitial_native;
    }

    @Override
    public void onLoadFailed(String str) {
        super.onLoadFailed(str);
        // This runs after super.onLoadFailed, so it sees both lists as that call left them. Both
        // empty means no network is loading or waiting.
        if (manager.adapters.isEmpty() && manager.pendingAds.isEmpty()) {
            activity.finish();
        }
    }
}
