/*
 * First battery page. On the first initViews it sets up a list backed by junkGroups and starts a
 * scan that reports to ScanResultListener. If usage access is missing it opens PermissionActivity,
 * but the scan still starts. updateList expects junkGroups and childEntries to be filled before it
 * runs. OptimizeClickListener gets the list and a slide-out animation, and it can call the static
 * prepareOptimize and getResultListener to stop the apps and reach page 2.
 */
package lemon.kettle.tea.cup.clean_battery;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.view.animation.LayoutAnimationController;
import android.widget.Button;

import com.ellalor.device.clean.memory.HSAppMemory;

import java.util.ArrayList;
import java.util.List;

import boost.tip.more.viewpage.AbstractFragment;
import casually.undo.undo.undo.exquisite.OptimizeClickListener;
import casually.undo.undo.undo.exquisite.ScanResultListener;
import casually.undo.undo.undo.exquisite.SelectionChangeListener;
import casually.undo.undo.undo.lace.OnFragmentResultListener;
import casually.undo.undo.undo.the.ExpandableAdapter;
import casually.undo.undo.undo.the.JunkItemAdapter;
import cleaner.junk.model.JunkItem;
import cleaner.junk.model.JunkItemList;
import exquisite.shoes.lace.lace.undo.ScanListener;
import lace.undo.undo.properly.ThreadUtils;
import lemon.kettle.tea.cup.R;
import lemon.kettle.tea.cup.base.PermissionActivity;
import lemon.kettle.tea.cup.clean_momery.MemoryFasterScanFragment;
import sdk.device.clean.manager.memory.MemoryManager;

/**
 * Battery page 1: the apps that drain the battery (from usage stats, else the installed user
 * apps), all checked at first; optimize stops the checked ones and moves on to page 2.
 */
public class BatteryOptimizeScanFragment extends AbstractFragment {
    public List<JunkItem> junkItems = new ArrayList<>();
    /**
     * Entries that updateList copies into the adapter's checked set, so every listed app starts
     * checked.
     */
    public List<ExpandableAdapter.ChildEntry> childEntries = new ArrayList<>();
    public List<JunkItemList> junkGroups = new ArrayList<>();
    /**
     * Set when a scan starts and never cleared in this file; with the empty-list check it keeps a
     * recreated view from starting a second scan.
     */
    public boolean scanning;
    public JunkItemAdapter adapter;
    public RecyclerView recyclerView;
    public Button optimizeButton;
    public View progressView;

    @Override
    public int getLayoutId() {
        return R.layout.battery_scan_fragment;
    }

    @Override
    public void initViews() {
        recyclerView = (RecyclerView) rootView.findViewById(R.id.battery_list);
        optimizeButton = (Button) rootView.findViewById(R.id.battery_optimize);
        progressView = rootView.findViewById(R.id.battery_progress);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        // The adapter holds the live junkGroups list, so groups added later appear after
        // notifyDataSetChanged.
        adapter = new JunkItemAdapter(Integer.MAX_VALUE, junkGroups);
        // Check changes go to SelectionChangeListener, which also receives the optimize button.
        adapter.onCheckedListener = new SelectionChangeListener(this, optimizeButton);
        recyclerView.setAdapter(adapter);
        // Each row slides out to the right, starting 0.1 of the animation's duration after the row
        // before it.
        LayoutAnimationController animation = new LayoutAnimationController(
                AnimationUtils.loadAnimation(getActivity(), android.R.anim.slide_out_right), 0.1f);
        optimizeButton.setOnClickListener(new OptimizeClickListener(this, recyclerView, animation));
        if (!scanning && junkGroups.isEmpty()) {
            scanning = true;
            // Without usage access PermissionActivity is opened, but the scan below starts anyway.
            if (!PermissionActivity.hasUsageAccess(getActivity())) {
                startActivity(new Intent(getActivity(), PermissionActivity.class));
            }
            // The application context outlives this activity, so the scan has a valid context even
            // if the activity goes away.
            ScanListener.startScan(getActivity().getApplicationContext(), new ScanResultListener(this));
        }
    }

    /**
     * Shows the scanned group, expanded and all checked, once the scan has handed it over.
     */
    public void updateList() {
        // The isAdded check inside covers a fragment that was detached before the posted update
        // runs.
        ThreadUtils.post(new Runnable() {
            @Override
            public void run() {
                if (!isAdded()) {
                    return;
                }
                progressView.setVisibility(View.GONE);
                adapter.expandedGroups.addAll(junkGroups);
                adapter.checkedEntries.addAll(childEntries);
                adapter.notifyDataSetChanged();
                // INVISIBLE, not GONE, keeps the button's space in the layout when nothing is
                // checked.
                optimizeButton.setVisibility(adapter.checkedEntries.isEmpty() ? View.INVISIBLE : View.VISIBLE);
            }
        });
    }

    /**
     * Stops the checked apps through the memory engine and keeps the page busy until page 2.
     */
    public static void prepareOptimize(BatteryOptimizeScanFragment fragment) {
        // Busy from the start of optimize, before the stop request is sent.
        fragment.isWorking = true;
        fragment.optimizeButton.setEnabled(false);
        List<HSAppMemory> apps = new ArrayList<>();
        for (ExpandableAdapter.ChildEntry entry : fragment.adapter.checkedEntries) {
            // Only the package name is carried over; each checked app becomes a new HSAppMemory
            // for the memory engine.
            apps.add(new HSAppMemory(((JunkItem) entry.child).packageName));
        }
        // Reuses the memory page's CleanListener, which ignores every callback, so nothing here
        // waits for the stop to finish.
        MemoryManager.Holder.INSTANCE.clean(apps, new MemoryFasterScanFragment.CleanListener());
    }

    public static OnFragmentResultListener getResultListener(BatteryOptimizeScanFragment fragment) {
        // Gives helpers outside this fragment the inherited resultListener.
        return fragment.resultListener;
    }
}
