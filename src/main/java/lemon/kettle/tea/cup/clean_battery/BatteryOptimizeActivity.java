package lemon.kettle.tea.cup.clean_battery;

import android.os.Bundle;
import android.view.View;

import boost.tip.more.viewpage.AbstractFragment;
import lemon.kettle.tea.cup.R;
import lemon.kettle.tea.cup.base.AbsBussinessActivity;

/**
 * Battery optimize screen: page 1 scan and list, page 2 done. Back is refused while optimizing.
 */
public class BatteryOptimizeActivity extends AbsBussinessActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.lib_junk_activity_layout);
        fragments.put(1, new BatteryOptimizeScanFragment());
        fragments.put(2, new BatteryOptimizeDoneFragment());
        showPage(null, 1, null);
        setupToolbar();
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle(R.string.battery_title);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }

    @Override
    public void onBackPressed() {
        AbstractFragment page = fragments.get(currentPage);
        if (page != null && page.isWorking) {
            return;
        }
        super.onBackPressed();
    }
}
