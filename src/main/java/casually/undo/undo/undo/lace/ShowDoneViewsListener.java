/*
 * When the done-screen animation ends with ads disabled, this hides the ad container's first
 * child. It then shows the header's done title and summary. With ads enabled, nothing changes.
 * Start and repeat go to the no-op AnimationCallbacks helpers.
 */
package casually.undo.undo.undo.lace;

import android.view.View;
import android.view.animation.Animation;

import lace.undo.undo.just.AdConfig;

import lemon.kettle.tea.cup.R;
import lemon.kettle.tea.cup.base.CommonDoneFragment;

public class ShowDoneViewsListener implements SimpleAnimationListener {
    public final CommonDoneFragment fragment;

    public ShowDoneViewsListener(CommonDoneFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        if (!AdConfig.isAdEnabled()) {
            // adContainer must have a child here, or getChildAt(0) returns null.
            this.fragment.adContainer.getChildAt(0).setVisibility(View.GONE);
            this.fragment.headerView.findViewById(R.id.done_title).setVisibility(View.VISIBLE);
            this.fragment.headerView.findViewById(R.id.done_summary).setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
        AnimationCallbacks.dispatchAnimationRepeat(this, animation);
    }

    @Override
    public void onAnimationStart(Animation animation) {
        AnimationCallbacks.dispatchAnimationStart(this, animation);
    }
}
