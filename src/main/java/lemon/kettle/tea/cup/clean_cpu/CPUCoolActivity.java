package lemon.kettle.tea.cup.clean_cpu;

import android.os.Bundle;
import android.view.View;

import boost.tip.more.viewpage.AbstractFragment;
import lemon.kettle.tea.cup.R;
import lemon.kettle.tea.cup.base.AbsBussinessActivity;

/**
 * CPU cool screen: page 1 CPUCoolScanFragment, then the common done pages. Back is refused while the page works.
 */
public class CPUCoolActivity extends AbsBussinessActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.lib_junk_activity_layout);
        fragments.put(1, new CPUCoolScanFragment());
        showPage(null, 1, null);
        setupToolbar();
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle(R.string.cpu_cool_title);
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
