/*
 * CPU cool screen. Only page 1, CPUCoolScanFragment, is put here, and the feature is shown under
 * cpu_cool_title.
 */
package lemon.kettle.tea.cup.clean_cpu;

import android.os.Bundle;

import lemon.kettle.tea.cup.R;
import lemon.kettle.tea.cup.base.AbsBussinessActivity;

/**
 * CPU cool screen: page 1 CPUCoolScanFragment, then the common done pages. Back is refused while the page works.
 */
public class CPUCoolActivity extends AbsBussinessActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        fragments.put(1, new CPUCoolScanFragment());
        showFeature(R.string.cpu_cool_title);
    }
}
