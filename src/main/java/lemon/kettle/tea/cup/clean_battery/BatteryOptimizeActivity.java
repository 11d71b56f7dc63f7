/*
 * Battery optimize screen. It puts the scan fragment as page 1 and the done fragment as page 2
 * into the inherited fragments map, then shows the feature under battery_title.
 */
package lemon.kettle.tea.cup.clean_battery;

import android.os.Bundle;

import lemon.kettle.tea.cup.R;
import lemon.kettle.tea.cup.base.AbsBussinessActivity;

/**
 * Battery optimize screen: page 1 scan and list, page 2 done. Back is refused while optimizing.
 */
public class BatteryOptimizeActivity extends AbsBussinessActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Both pages are put before showFeature runs.
        fragments.put(1, new BatteryOptimizeScanFragment());
        fragments.put(2, new BatteryOptimizeDoneFragment());
        showFeature(R.string.battery_title);
    }
}
