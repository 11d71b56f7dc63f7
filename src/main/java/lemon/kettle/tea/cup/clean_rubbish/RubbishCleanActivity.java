/*
 * Junk-clean screen that registers a scan fragment as page 3 and opens page 100 instead when
 * CleanHistory reports a recent clean. The toolbar up button and the back key follow the same exit
 * rule: page 3 exits only when its fragment is not working, page 101 always exits, and any other
 * page stays. A blocked exit on page 3 shows a toast unless the scan task is already stopped.
 */
package lemon.kettle.tea.cup.clean_rubbish;

import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import history.core.base.util.CleanHistory;

import cleaner.core.base.module.junk.scan.JunkScanManager;

import lemon.kettle.tea.cup.R;
import lemon.kettle.tea.cup.base.AbsBussinessActivity;

public class RubbishCleanActivity extends AbsBussinessActivity {


    public RubbishScanFragment scanFragment;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.lib_junk_activity_layout);
        scanFragment = new RubbishScanFragment();
        fragments.put(3, scanFragment);


        // Example: a recent clean gives page 100, otherwise page 3, the scan fragment.
        int which = CleanHistory.isCleanedRecently() ? 100 : 3;
        showPage(null, which, null);
        setupToolbar();

        getSupportActionBar().setHomeButtonEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle(R.string.junk_clean_title);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Set before the page check, so it is true even when the click does not close the
                // screen.
                isExiting = true;

                switch (currentPage) {
                    case 3:
                        if (fragments.get(currentPage).isWorking) {
                            // When the scan task is already stopped, the click is ignored without
                            // a toast.
                            if (JunkScanManager.instance.task.isStopped())
                                return;
                            Toast.makeText(getApplicationContext(), getString(R.string.settings_scaning_prompt_clean), Toast.LENGTH_LONG).show();
                            return;
                        }
                        break;
                    case 101:

                        break;
                    default:
                        // Pages other than 3 and 101, such as 100, keep the screen open.
                        return;
                }
                finish();
            }
        });

    }

    @Override
    public void onBackPressed() {

        isExiting = true;
        switch (currentPage) {
            case 3:

                if (fragments.get(currentPage).isWorking) {
                    if (JunkScanManager.instance.task.isStopped())
                        return;
                    Toast.makeText(getApplicationContext(), getString(R.string.settings_scaning_prompt_clean), Toast.LENGTH_LONG).show();
                    return;
                }
                break;
            case 101:
                break;
            default:
                return;
        }

        // Reached only for page 3 when idle, or page 101.
        super.onBackPressed();
    }

    /**
     * Points containerId at page_container from the layout set in onCreate.
     */
    @Override
    public void setupContainer() {
        containerId = R.id.page_container;
    }
}
