/*
 * Memory boost screen. Only page 1, MemoryFasterScanFragment, is put here, and the feature is
 * shown under memory_boost_title.
 */
package lemon.kettle.tea.cup.clean_momery;

import android.os.Bundle;

import lemon.kettle.tea.cup.R;
import lemon.kettle.tea.cup.base.AbsBussinessActivity;

/**
 * Memory boost screen: page 1 MemoryFasterScanFragment, then the common done pages. Back is refused while the page works.
 */
public class MemoryFasterActivity extends AbsBussinessActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        fragments.put(1, new MemoryFasterScanFragment());
        showFeature(R.string.memory_boost_title);
    }
}
