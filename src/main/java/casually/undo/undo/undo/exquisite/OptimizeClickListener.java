/*
 * Click handler for the optimize button. It prepares the scan fragment, then plays the given
 * layout animation over the recycler's items. When the animation ends, it reports page 2 to the
 * fragment's result listener and stores the current time under EXTRA_KEY_LAST_BATTERY_TIME.
 * Nothing is reported until the item animation has fully run.
 */
package casually.undo.undo.undo.exquisite;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.LayoutAnimationController;

import lemon.kettle.tea.cup.clean_battery.BatteryOptimizeScanFragment;

import undo.lace.the.mutually.mutually.AppUtils;

public class OptimizeClickListener implements View.OnClickListener {
    public final BatteryOptimizeScanFragment fragment;
    public final LayoutAnimationController layoutAnimation;
    public final RecyclerView recyclerView;

    @Override
    public void onClick(View v) {
        BatteryOptimizeScanFragment.prepareOptimize(this.fragment);
        // The controller and its listener are both set before startLayoutAnimation, so this run
        // uses them.
        this.recyclerView.setLayoutAnimation(this.layoutAnimation);
        this.recyclerView.setLayoutAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // Only the page number 2 carries information here; the bundle and the view list
                // are both null.
                BatteryOptimizeScanFragment.getResultListener(OptimizeClickListener.this.fragment).onResult(null, 2, null);
                // The value is stored in milliseconds since the epoch, taken at the moment the
                // animation ends rather than at the click.
                AppUtils.putPreference("EXTRA_KEY_LAST_BATTERY_TIME", System.currentTimeMillis());
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
        this.recyclerView.startLayoutAnimation();
    }

    public OptimizeClickListener(BatteryOptimizeScanFragment fragment, RecyclerView recyclerView, LayoutAnimationController layoutAnimation) {
        this.fragment = fragment;
        this.recyclerView = recyclerView;
        this.layoutAnimation = layoutAnimation;
    }
}
