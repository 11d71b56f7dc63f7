/*
 * Junk scan page. On the first initViews it starts the ScannerView animation and a ScanSession
 * scan that reports to RubbishScanCallback. Each on...Scanned method turns one kind of result into
 * a group and records its children in rows. Common files go to a JunkFileScanTask posted on the
 * scan view. finishScan builds the adapter only once scanView.finished is true, with every row
 * checked. onClick sorts the checked items by kind into the shared ScanResults, starts the
 * common-file clean, records it in CleanHistory and reports PAGE_DONE_BEFORE.
 */
package lemon.kettle.tea.cup.clean_rubbish;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.ellalor.device.clean.junk.cache.app.nonsys.junk.HSAppJunkCache;
import com.ellalor.device.clean.junk.cache.app.sys.HSAppSysCache;
import com.ellalor.device.clean.junk.cache.nonapp.commonrule.HSCommonFileCache;
import com.ellalor.device.clean.junk.cache.nonapp.pathrule.HSPathFileCache;
import com.ellalor.device.clean.memory.HSAppMemory;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import boost.tip.more.viewpage.AbstractFragment;
import casually.undo.undo.undo.casually.DividerDecoration;
import casually.undo.undo.undo.casually.ItemAdapter;
import casually.undo.undo.undo.casually.JunkFileScanTask;
import casually.undo.undo.undo.casually.RubbishScanCallback;
import casually.undo.undo.undo.casually.RubbishScannerListener;
import casually.undo.undo.undo.casually.hurriedly.AppItemCallback;
import casually.undo.undo.undo.casually.hurriedly.ScanResults;
import casually.undo.undo.undo.casually.hurriedly.ScanSession;
import casually.undo.undo.undo.oppressively.SizeFormatter;
import casually.undo.undo.undo.the.ExpandableItemAdapter;
import cleaner.app.feature.junk.scan.model.AppJunkItem;
import cleaner.core.base.module.junk.scan.JunkScanManager;
import cleaner.junk.model.JunkItem;
import cleaner.junk.model.JunkItemList;
import history.core.base.util.CleanHistory;
import lemon.kettle.tea.cup.R;
import lemon.kettle.tea.cup.base.AbsBussinessActivity;
import lemon.kettle.tea.cup.view.ScannerView;
import sdk.device.clean.manager.junk.cache.nonapp.commonrule.CommonFileManager;

/**
 * Junk page 3: scans the five kinds of junk with live progress, lists them in groups (all
 * checked), cleans the checked items and moves on to the done pages.
 */
public class RubbishScanFragment extends AbstractFragment {
    /**
     * Type codes stored on each group; none of these constants is used for common files in this
     * file.
     */
    public static final int TYPE_SYS_CACHE = 1, TYPE_MEMORY = 2, TYPE_APP_JUNK = 3, TYPE_PATH = 4;

    public ScannerView scanView;
    public ScannerView sizeView;
    public TextView sizeText;
    public RecyclerView recyclerView;
    public Button cleanButton;
    public long totalJunkSize;
    public List<JunkItemList> junkGroups = new ArrayList<>();
    /**
     * Every child added through addChild, in order; finishScan checks all of them, so everything
     * starts selected.
     */
    public List<ExpandableItemAdapter.ChildEntry> rows = new ArrayList<>();
    /**
     * finishScan returns at once while this is false, and initViews does not rescan once it is
     * true.
     */
    public boolean scanFinished;
    public ItemAdapter adapter;

    @Override
    public int getLayoutId() {
        return R.layout.rubbish_scan_fragment;
    }

    @Override
    public void initViews() {
        scanView = (ScannerView) rootView.findViewById(R.id.rubbish_scanner);
        sizeView = scanView;
        sizeText = (TextView) rootView.findViewById(R.id.rubbish_size_text);
        recyclerView = (RecyclerView) rootView.findViewById(R.id.rubbish_list);
        cleanButton = (Button) rootView.findViewById(R.id.rubbish_clean);
        scanView.scanListener = new RubbishScannerListener(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.addItemDecoration(new DividerDecoration());
        cleanButton.setOnClickListener(this);
        // Only when neither busy nor done, so a recreated view does not start a second scan.
        if (!isWorking && !scanFinished) {
            isWorking = true;
            // Clears the shared task's stopped flag before scanning; finishScan sets it back to
            // true.
            JunkScanManager.instance.task.stopped = false;
            scanView.startScan();
            // The callback is set before startScan, so the first results already reach this
            // fragment.
            ScanSession.Holder.INSTANCE.callback = new RubbishScanCallback(this);
            ScanSession.Holder.INSTANCE.startScan();
        }
    }

    public JunkItemList addGroup(int type, int label, long size) {
        // label is a string resource id. size is the total passed in for this kind, not a sum of
        // the children.
        JunkItemList group = new JunkItemList(new ArrayList<JunkItem>(), getString(label), size, null);
        group.type = type;
        junkGroups.add(group);
        return group;
    }

    public void addChild(JunkItemList group, JunkItem child, String description) {
        child.description = description;
        group.items.add(child);
        // Every child is also recorded in rows, which finishScan copies into the adapter's checked
        // set.
        rows.add(new ExpandableItemAdapter.ChildEntry(group, child));
    }

    public void onSysCacheScanned(List<HSAppSysCache> caches, long size) {
        // A null or empty result adds no group, so empty kinds never get a header.
        if (caches == null || caches.isEmpty()) return;
        JunkItemList group = addGroup(TYPE_SYS_CACHE, R.string.rubbish_sys_junk, size);
        for (HSAppSysCache cache : caches) {
            JunkItem child = new JunkItem(cache.getLabel(), cache.getSize(), null);
            child.appSysCache = cache;
            // The package name becomes the row's description.
            addChild(group, child, cache.packageName);
        }
    }

    public void onMemoryScanned(List<HSAppMemory> apps, long size) {
        if (apps == null || apps.isEmpty()) return;
        JunkItemList group = addGroup(TYPE_MEMORY, R.string.memory_tag, size);
        for (HSAppMemory app : apps) {
            JunkItem child = new JunkItem(app.getLabel(), app.getSize(), null);
            child.appMemory = app;
            addChild(group, child, app.packageName);
        }
    }

    /**
     * One row per app, holding all of that app's residual folders.
     */
    public void onAppJunkScanned(List<HSAppJunkCache> caches, long size) {
        if (caches == null || caches.isEmpty()) return;
        JunkItemList group = addGroup(TYPE_APP_JUNK, R.string.rubbish_residual_files, size);
        // LinkedHashMap keeps rows in the order each package first appears.
        Map<String, AppJunkItem> byPackage = new LinkedHashMap<>();
        for (HSAppJunkCache cache : caches) {
            AppJunkItem child = byPackage.get(cache.packageName);
            if (child == null) {
                // Named after the package's first cache and starting at 0; e.g. folders of 2 MB
                // and 3 MB for one package give one 5 MB row.
                child = new AppJunkItem(cache.name, 0, null);
                child.appJunkCaches = new ArrayList<>();
                byPackage.put(cache.packageName, child);
                // A row is added to the group only when its package is first seen; later caches
                // only grow that row.
                addChild(group, child, cache.packageName);
            }
            child.appJunkCaches.add(cache);
            child.size += cache.getSize();
        }
    }

    public void onPathFilesScanned(List<HSPathFileCache> caches, long size) {
        if (caches == null || caches.isEmpty()) return;
        JunkItemList group = addGroup(TYPE_PATH, R.string.rubbish_ad_junk, size);
        for (HSPathFileCache cache : caches) {
            // Every path-file row shares the clear_icon_junkad drawable, and its path becomes the
            // description.
            JunkItem child = new JunkItem(cache.name, cache.size, getResources().getDrawable(R.drawable.clear_icon_junkad));
            child.pathFileCache = cache;
            addChild(group, child, cache.path);
        }
    }

    public void onCommonFilesScanned(List<HSCommonFileCache> caches) {
        // A copy of the list is posted on the scan view, so later changes to the caller's list do
        // not reach the task.
        scanView.post(new JunkFileScanTask(this, new ArrayList<>(caches)));
    }

    /**
     * Called when the scan has finished and again when the scan view's finish animation has
     * ended; the second call shows the list.
     */
    public void finishScan() {
        // Before the scan is done, or once detached, a call changes nothing.
        if (!scanFinished || !isAdded()) return;
        // The view has not finished yet: stop its scan and wait for the next call.
        if (!scanView.finished) {
            scanView.stopScan();
            return;
        }
        // Marks the shared scan task stopped; initViews cleared this flag at the start.
        JunkScanManager.instance.task.stopped = true;
        sizeText.setText(SizeFormatter.format(totalJunkSize));
        // Each full pass builds a new adapter over the live junkGroups list.
        adapter = new ItemAdapter(Integer.MAX_VALUE, junkGroups);
        adapter.checkedEntries.addAll(rows);
        recyclerView.setAdapter(adapter);
        recyclerView.setVisibility(View.VISIBLE);
        cleanButton.setVisibility(View.VISIBLE);
        // Cleared only now, so clean taps before the list is shown are dropped.
        isWorking = false;
    }

    /**
     * Cleans the checked items: common files first, then the ScanResults chain (memory, path
     * files, residual junk, system caches), and shows the done pages.
     */
    @Override
    public void onClick(View v) {
        // adapter is null until finishScan has built the list, so an early tap does nothing.
        if (v != cleanButton || adapter == null || isWorking) return;
        isWorking = true;
        cleanButton.setEnabled(false);
        ScanResults results = ScanResults.Holder.INSTANCE;
        // Fresh lists drop any selection left in the shared ScanResults by an earlier clean.
        results.sysCaches = new ArrayList<>();
        results.memoryItems = new ArrayList<>();
        results.appJunkCaches = new ArrayList<>();
        results.pathFileCaches = new ArrayList<>();
        results.commonFileCaches = new ArrayList<>();
        for (ExpandableItemAdapter.ChildEntry entry : adapter.checkedEntries) {
            JunkItem item = (JunkItem) entry.child;
            if (item.appSysCache != null) results.sysCaches.add(item.appSysCache);
            if (item.appMemory != null) results.memoryItems.add(item.appMemory);
            if (item.pathFileCache != null) results.pathFileCaches.add(item.pathFileCache);
            if (item.commonFileCache != null) results.commonFileCaches.add(item.commonFileCache);
            // A residual row holds several caches, so all of them go in, not the row itself.
            if (item instanceof AppJunkItem) results.appJunkCaches.addAll(((AppJunkItem) item).appJunkCaches);
        }
        // Only the common-file clean is started here; AppItemCallback receives the whole
        // ScanResults.
        CommonFileManager.Holder.INSTANCE.clean(results.commonFileCaches, new AppItemCallback(results));
        CleanHistory.recordClean();
        // The done pages are requested straight after the clean is started; this method waits for
        // no callback.
        resultListener.onResult(null, AbsBussinessActivity.PAGE_DONE_BEFORE, null);
    }
}
