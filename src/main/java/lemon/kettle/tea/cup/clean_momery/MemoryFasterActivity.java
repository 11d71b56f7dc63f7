package lemon.kettle.tea.cup.clean_momery;

import android.os.Bundle;
import android.view.View;

import boost.tip.more.viewpage.AbstractFragment;
import lemon.kettle.tea.cup.R;
import lemon.kettle.tea.cup.base.AbsBussinessActivity;

/**
 * Memory boost screen: page 1 MemoryFasterScanFragment, then the common done pages. Back is refused while the page works.
 */
public class MemoryFasterActivity extends AbsBussinessActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.lib_junk_activity_layout);
        fragments.put(1, new MemoryFasterScanFragment());
        showPage(null, 1, null);
        setupToolbar();
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle(R.string.memory_boost_title);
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
