package casually.undo.undo.undo.lace;

import android.view.animation.Animation;

import lace.undo.undo.just.AdConfig;

import lemon.kettle.tea.cup.base.CommonDoneFragment;

/**
 * When ads are disabled, hides the ad slot and shows two header views once the animation ends.
 */
public class ShowDoneViewsListener implements SimpleAnimationListener {
    public final CommonDoneFragment fragment;

    public ShowDoneViewsListener(CommonDoneFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        if (!AdConfig.isAdEnabled()) {
            // adContainer must have a child here, or getChildAt(0) returns null. 8 is View.GONE.
            this.fragment.adContainer.getChildAt(0).setVisibility(8);
            this.fragment.headerView.findViewById(2131296534).setVisibility(0);
            this.fragment.headerView.findViewById(2131296352).setVisibility(0);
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
