/*
 * Second battery page. On first initViews it registers a BatteryReceiver for
 * ACTION_BATTERY_CHANGED on the activity, and onDestroy unregisters it. onShow grows the icon and
 * hands the fragment to a DoneAnimationListener. showResult is a static entry point that reads the
 * stored battery level into levelText.
 */
package lemon.kettle.tea.cup.clean_battery;

import android.content.Intent;
import android.content.IntentFilter;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.TextView;

import boost.tip.more.viewpage.AbstractFragment;
import casually.undo.undo.undo.exquisite.DoneAnimationListener;
import lemon.kettle.tea.cup.R;
import lemon.kettle.tea.cup.clean_battery.recevier.BatteryReceiver;
import undo.lace.the.mutually.mutually.AppPreferences;

/**
 * Battery page 2: the done animation, then the result with the battery level that the registered
 * BatteryReceiver keeps.
 */
public class BatteryOptimizeDoneFragment extends AbstractFragment {
    public View resultView;
    public View iconView;
    public TextView levelText;
    public BatteryReceiver batteryReceiver;

    @Override
    public int getLayoutId() {
        return R.layout.battery_done_fragment;
    }

    @Override
    public void initViews() {
        iconView = rootView.findViewById(R.id.battery_done_icon);
        resultView = rootView.findViewById(R.id.battery_result);
        levelText = (TextView) rootView.findViewById(R.id.battery_level);
        // The null check keeps a repeated initViews from registering twice; onDestroy resets the
        // field.
        if (batteryReceiver == null) {
            batteryReceiver = new BatteryReceiver();
            // ACTION_BATTERY_CHANGED is a sticky broadcast, so the receiver gets the current state
            // at once, not only on the next change.
            getActivity().registerReceiver(batteryReceiver, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
        }
    }

    @Override
    public void onShow() {
        // Scales from half to full size on both axes around the icon's centre (0.5 of its own
        // width and height) over 800 ms.
        Animation animation = new ScaleAnimation(0.5f, 1f, 0.5f, 1f,
                Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        animation.setDuration(800);
        animation.setAnimationListener(new DoneAnimationListener(this));
        iconView.startAnimation(animation);
    }

    public static void showResult(BatteryOptimizeDoneFragment fragment) {
        // -1 is read when no level is stored. Only a level of 0 or more changes the text, e.g. a
        // stored 80 fills battery_level with 80 and shows it.
        int level = AppPreferences.get().getInt("EXTRA_KEY_BATTERY_LEVEL", -1);
        if (level >= 0) {
            fragment.levelText.setText(fragment.getString(R.string.battery_level, level));
            fragment.levelText.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onDestroy() {
        if (batteryReceiver != null) {
            getActivity().unregisterReceiver(batteryReceiver);
            // Cleared so a later initViews on the same instance registers a fresh receiver.
            batteryReceiver = null;
        }
        super.onDestroy();
    }
}
