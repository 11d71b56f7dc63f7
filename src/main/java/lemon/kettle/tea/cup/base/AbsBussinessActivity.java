/*
 * Keeps one fragment per page key and shows the current one by replacing the container's content.
 * A page moves on by calling onResult, which routes to showPage unless the activity is finishing.
 * Back and finish check the current page and the launch intent.
 */
package lemon.kettle.tea.cup.base;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import boost.tip.more.viewpage.AbstractFragment;
import casually.undo.undo.undo.lace.OnFragmentResultListener;
import lemon.kettle.tea.cup.R;

/**
 * Host of a feature's pages: each page is a fragment under a page key, shown in the container
 * {@link #containerId}. Pages report the next page through {@link #onResult}; the common done pages
 * (100 before-done, 101 done) are made when first shown.
 */
public class AbsBussinessActivity extends AppCompatActivity implements OnFragmentResultListener {
    public static final int PAGE_DONE_BEFORE = 100;
    public static final int PAGE_DONE = 101;

    /**
     * Pages are reused: a key shown twice gets the same fragment instance.
     */
    public Map<Integer, AbstractFragment> fragments = new HashMap<>();
    /**
     * Stays -1 until a page is shown; onBackPressed then finds no page and finishes.
     */
    public int currentPage = -1;
    public boolean isExiting;
    public Toolbar toolbar;
    public int containerId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setupContainer();
    }

    /**
     * Can be overridden; it runs in onCreate before any page is shown, so showPage uses this id.
     */
    public void setupContainer() {
        containerId = R.id.page_container;
    }

    public void setupToolbar() {
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
    }

    /**
     * A feature screen's start: its layout, its first page (key 1), and the toolbar with the title,
     * whose Up arrow acts as back.
     */
    public void showFeature(int titleRes) {
        setContentView(R.layout.lib_junk_activity_layout);
        // Page 1 is shown only if a subclass has already put it in fragments; showPage makes no
        // fragment for that key.
        showPage(null, 1, null);
        // Runs after setContentView, because the toolbar is looked up in that layout.
        setupToolbar();
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle(titleRes);
        toolbar.setNavigationOnClickListener(v -> onBackPressed());
    }

    /** Back is refused while the page works; otherwise it leaves through {@link #finish}. */
    @Override
    public void onBackPressed() {
        AbstractFragment page = fragments.get(currentPage);
        // A page that is still working swallows back, including the toolbar arrow.
        if (page == null || !page.isWorking) {
            finish();
        }
    }

    /** A screen that the splash ad opened in place of the main screen opens it when left. */
    @Override
    public void finish() {
        if (getIntent().getBooleanExtra("first_junk_scan", false)) {
            startActivity(new Intent(this, MainActivity.class));
        }
        super.finish();
    }

    public void showPage(Bundle args, int page, List<View> sharedViews) {
        AbstractFragment fragment = fragments.get(page);
        if (fragment == null) {
            if (page == PAGE_DONE_BEFORE) {
                fragment = new CommonDoneBeforeFragment();
            } else if (page == PAGE_DONE) {
                fragment = new CommonDoneFragment();
            } else {
                // A key that is neither in the map nor a done page is ignored, and currentPage
                // stays unchanged.
                return;
            }
            fragments.put(page, fragment);
        }
        // Null args leave any earlier arguments in place.
        if (args != null) {
            fragment.setArguments(args);
        }
        fragment.resultListener = this;
        currentPage = page;
        // commitAllowingStateLoss lets the switch go through even after state was saved; the cost
        // is that the switch can be lost on restore.
        getSupportFragmentManager().beginTransaction().replace(containerId, fragment).commitAllowingStateLoss();
    }

    @Override
    public void onResult(Bundle bundle, int page, List<View> views) {
        if (!isFinishing()) {
            showPage(bundle, page, views);
        }
    }
}
