/*
 * Listens to the battery done screen's animation. It shows the result view as the animation starts
 * and calls BatteryOptimizeDoneFragment.showResult when the animation ends.
 */
package casually.undo.undo.undo.exquisite;

import android.view.View;
import android.view.animation.Animation;

import lemon.kettle.tea.cup.clean_battery.BatteryOptimizeDoneFragment;

public class DoneAnimationListener implements Animation.AnimationListener {
    public final BatteryOptimizeDoneFragment fragment;

    @Override
    public void onAnimationEnd(Animation animation) {
        // showResult is skipped when the fragment has no activity or its activity is finishing.
        // This way the result never touches a screen that is detached or closing.
        if (this.fragment.getActivity() != null && !this.fragment.getActivity().isFinishing()) {
            BatteryOptimizeDoneFragment.showResult(this.fragment);
        }
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }

    @Override
    public void onAnimationStart(Animation animation) {
        // The result view is revealed as soon as the animation starts.
        this.fragment.resultView.setVisibility(View.VISIBLE);
    }

    public DoneAnimationListener(BatteryOptimizeDoneFragment fragment) {
        this.fragment = fragment;
    }
}
