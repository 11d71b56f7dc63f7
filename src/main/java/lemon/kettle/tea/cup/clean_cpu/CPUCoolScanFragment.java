/*
 * First CPU page. On the first initViews it starts a memory scan that reports to
 * MemoryScanCallback. refreshList then builds one checked group from memoryItems, or goes straight
 * to the done pages when that list is empty. Cool sends the checked apps to the memory engine,
 * hides the list and posts an IconFlyStarter with their icons. remaining is the count of icons
 * still flying. onHide is the only exit to the done pages, and the cooling flag makes it report
 * once per cool.
 */
package lemon.kettle.tea.cup.clean_cpu;

import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationSet;
import android.widget.Button;

import com.ellalor.device.clean.memory.HSAppMemory;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Random;
import java.util.Set;

import boost.tip.more.viewpage.AbstractFragment;
import casually.undo.undo.undo.apparently.IconFlyStarter;
import casually.undo.undo.undo.apparently.MemoryScanCallback;
import casually.undo.undo.undo.oppressively.AppIconLoader;
import casually.undo.undo.undo.oppressively.PackageHelper;
import casually.undo.undo.undo.the.ExpandableAdapter;
import casually.undo.undo.undo.the.JunkItemAdapter;
import cleaner.junk.model.JunkItem;
import cleaner.junk.model.JunkItemList;
import exquisite.shoes.lace.undo.the.MemoryScanner;
import lace.undo.undo.just.DensityUtils;
import lemon.kettle.tea.cup.R;
import lemon.kettle.tea.cup.base.AbsBussinessActivity;
import lemon.kettle.tea.cup.clean_momery.MemoryFasterScanFragment;
import sdk.device.clean.manager.memory.MemoryManager;

/**
 * CPU cool page 1: the running apps (all checked; the installed user apps when the scan finds
 * none); cooling stops the checked ones while their icons fly into the clock, then the done pages
 * follow. With no app at all the done pages follow at once.
 */
public class CPUCoolScanFragment extends AbstractFragment {
    public int centerX, centerY;
    public View target;
    public Handler handler = new Handler();
    /**
     * Set to the number of icons when cooling starts.
     */
    public int remaining;
    public Random random = new Random();
    public int iconSize;
    public int radius;
    public ViewGroup container;
    public Set<AnimationSet> flyingAnimations = new HashSet<>();
    /**
     * Null until a scan result is stored; refreshList reads it, so it must be set before
     * refreshList runs.
     */
    public List<HSAppMemory> memoryItems;
    public List<JunkItemList> groups = new ArrayList<>();
    public JunkItemAdapter adapter;
    public RecyclerView recyclerView;
    public Button coolButton;
    public boolean cooling;

    @Override
    public int getLayoutId() {
        return R.layout.cpu_cool_fragment;
    }

    @Override
    public void initViews() {
        container = (ViewGroup) rootView.findViewById(R.id.cpu_container);
        target = rootView.findViewById(R.id.memClockImg);
        recyclerView = (RecyclerView) rootView.findViewById(R.id.cpu_list);
        coolButton = (Button) rootView.findViewById(R.id.cpu_cool);
        iconSize = DensityUtils.dpToPx(40);
        radius = DensityUtils.dpToPx(110);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapter = new JunkItemAdapter(Integer.MAX_VALUE, groups);
        recyclerView.setAdapter(adapter);
        // The fragment itself handles clicks; onClick ignores every view but coolButton.
        coolButton.setOnClickListener(this);
        // A null memoryItems means no result yet, so a recreated view does not start a second
        // scan.
        if (!isWorking && memoryItems == null) {
            isWorking = true;
            MemoryScanner.getInstance().startScan(true, true, new MemoryScanCallback(this), null);
        }
    }

    /**
     * The installed user apps, for when the scan finds no running app.
     */
    public static List<HSAppMemory> loadMemoryItems(CPUCoolScanFragment fragment) {
        // Each user package becomes an HSAppMemory built from its package name alone.
        List<HSAppMemory> apps = new ArrayList<>();
        for (String packageName : PackageHelper.getUserPackageNames()) {
            apps.add(new HSAppMemory(packageName));
        }
        return apps;
    }

    public static void refreshList(CPUCoolScanFragment fragment) {
        // Cleared before the isAdded check, so even a detached fragment is not left busy.
        fragment.isWorking = false;
        if (!fragment.isAdded()) return;
        // With nothing to show, the page is skipped and PAGE_DONE_BEFORE is reported with null
        // arguments.
        if (fragment.memoryItems.isEmpty()) {
            fragment.resultListener.onResult(null, AbsBussinessActivity.PAGE_DONE_BEFORE, null);
            return;
        }
        // The group's size is 0 here, unlike the memory page, which passes the scan's total.
        JunkItemList group = new JunkItemList(new ArrayList<JunkItem>(), fragment.getString(R.string.memory_tag), 0, null);
        for (HSAppMemory app : fragment.memoryItems) {
            JunkItem item = new JunkItem(app.getLabel(), app.getSize(), AppIconLoader.instance.getAppIcon(app.packageName));
            item.packageName = app.packageName;
            item.appMemory = app;
            group.items.add(item);
            // Each item is checked as it is added, so cooling without changes stops every listed
            // app.
            fragment.adapter.checkedEntries.add(new ExpandableAdapter.ChildEntry(group, item));
        }
        fragment.groups.add(group);
        fragment.adapter.expandedGroups.add(group);
        fragment.adapter.notifyDataSetChanged();
        fragment.coolButton.setVisibility(View.VISIBLE);
    }

    @Override
    public void onClick(View v) {
        // Taps during the scan or after an earlier cool are dropped, because isWorking is true
        // then.
        if (v != coolButton || isWorking) return;
        isWorking = true;
        // Allows exactly one report from onHide for this cool.
        cooling = true;
        coolButton.setEnabled(false);
        List<HSAppMemory> apps = new ArrayList<>();
        ArrayList<Drawable> drawables = new ArrayList<>();
        for (ExpandableAdapter.ChildEntry entry : adapter.checkedEntries) {
            JunkItem item = (JunkItem) entry.child;
            apps.add(item.appMemory);
            drawables.add(item.icon);
        }
        // The clean result is not awaited; the done pages follow the icon animation instead.
        MemoryManager.Holder.INSTANCE.clean(apps, new MemoryFasterScanFragment.CleanListener());
        recyclerView.setVisibility(View.GONE);
        // E.g. three checked apps give remaining = 3. With none checked, onHide runs at once and
        // the done pages follow.
        remaining = drawables.size();
        if (remaining == 0) {
            onHide();
            return;
        }
        // Posted, so it runs after the layout change from hiding the list.
        container.post(new IconFlyStarter(this, drawables));
    }

    /**
     * The last icon has landed: the done pages follow.
     */
    @Override
    public void onHide() {
        // Both checks are needed: calls outside a cool, or repeated calls, do not report, and a
        // detached fragment never reports.
        if (cooling && isAdded()) {
            cooling = false;
            resultListener.onResult(null, AbsBussinessActivity.PAGE_DONE_BEFORE, null);
        }
    }
}
