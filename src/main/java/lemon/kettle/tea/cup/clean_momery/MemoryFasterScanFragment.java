/*
 * First memory page. On the first initViews it starts one MemoryManager scan with the inner
 * ScanListener. That listener shows each scanned app's label and passes the result, or null on
 * failure, to showApps. showApps builds one checked group, or goes straight to the done pages when
 * nothing was found. Boost sends the checked apps to the engine and runs a one-second fly
 * animation whose end listener receives the fragment. finishFlyAnimation hides the view and
 * reports PAGE_DONE_BEFORE. CleanListener is also passed by the CPU and battery pages.
 */
package lemon.kettle.tea.cup.clean_momery;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.Button;
import android.widget.TextView;

import com.ellalor.device.clean.memory.HSAppMemory;

import java.util.ArrayList;
import java.util.List;

import boost.tip.more.viewpage.AbstractFragment;
import casually.undo.undo.undo.artistically.MemoryAnimationEndListener;
import casually.undo.undo.undo.oppressively.AppIconLoader;
import casually.undo.undo.undo.oppressively.SizeFormatter;
import casually.undo.undo.undo.the.ExpandableAdapter;
import casually.undo.undo.undo.the.JunkItemAdapter;
import cleaner.junk.model.JunkItem;
import cleaner.junk.model.JunkItemList;
import lemon.kettle.tea.cup.R;
import lemon.kettle.tea.cup.base.AbsBussinessActivity;
import sdk.device.clean.manager.memory.MemoryManager;

/**
 * Memory boost page 1: the running apps with their memory (all checked); boost stops the checked
 * ones while the rocket flies off, then the done pages follow. With no running app the done pages
 * follow at once.
 */
public class MemoryFasterScanFragment extends AbstractFragment {
    public List<JunkItemList> groups = new ArrayList<>();
    public JunkItemAdapter adapter;
    public RecyclerView recyclerView;
    public TextView sizeText;
    public Button boostButton;
    public View flyView;

    @Override
    public int getLayoutId() {
        return R.layout.memory_boost_fragment;
    }

    @Override
    public void initViews() {
        recyclerView = (RecyclerView) rootView.findViewById(R.id.memory_list);
        sizeText = (TextView) rootView.findViewById(R.id.memory_size);
        boostButton = (Button) rootView.findViewById(R.id.memory_boost);
        flyView = rootView.findViewById(R.id.memory_fly);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapter = new JunkItemAdapter(Integer.MAX_VALUE, groups);
        recyclerView.setAdapter(adapter);
        boostButton.setOnClickListener(this);
        // groups stays empty until showApps adds a group, so with isWorking this starts at most
        // one scan, even when the view is recreated.
        if (!isWorking && groups.isEmpty()) {
            isWorking = true;
            MemoryManager.Holder.INSTANCE.startScan(true, true, new ScanListener(), null);
        }
    }

    public void showApps(List<HSAppMemory> apps, long totalSize) {
        // Cleared first so the page is never left busy, even when detached.
        isWorking = false;
        if (!isAdded()) return;
        // A failed scan arrives here as null, so a failure and an empty result both skip to the
        // done pages.
        if (apps == null || apps.isEmpty()) {
            resultListener.onResult(null, AbsBussinessActivity.PAGE_DONE_BEFORE, null);
            return;
        }
        // The group carries the scan's total size, which sizeText also shows below.
        JunkItemList group = new JunkItemList(new ArrayList<JunkItem>(), getString(R.string.memory_tag), totalSize, null);
        for (HSAppMemory app : apps) {
            JunkItem item = new JunkItem(app.getLabel(), app.getSize(), AppIconLoader.instance.getAppIcon(app.packageName));
            item.packageName = app.packageName;
            item.appMemory = app;
            group.items.add(item);
            adapter.checkedEntries.add(new ExpandableAdapter.ChildEntry(group, item));
        }
        groups.add(group);
        adapter.expandedGroups.add(group);
        adapter.notifyDataSetChanged();
        sizeText.setText(SizeFormatter.format(totalSize));
        boostButton.setVisibility(View.VISIBLE);
    }

    @Override
    public void onClick(View v) {
        // Busy during the scan and after one boost, so repeated taps send nothing.
        if (v != boostButton || isWorking) return;
        isWorking = true;
        boostButton.setEnabled(false);
        List<HSAppMemory> apps = new ArrayList<>();
        for (ExpandableAdapter.ChildEntry entry : adapter.checkedEntries) {
            apps.add(((JunkItem) entry.child).appMemory);
        }
        MemoryManager.Holder.INSTANCE.clean(apps, new CleanListener());
        // Moves the view from its place up by its parent's full height (RELATIVE_TO_PARENT, -1)
        // over 1000 ms, e.g. 1920 px up in a 1920 px parent.
        Animation fly = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0,
                Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_PARENT, -1);
        fly.setDuration(1000);
        fly.setAnimationListener(new MemoryAnimationEndListener(this));
        // Shown for the flight; finishFlyAnimation hides it again.
        flyView.setVisibility(View.VISIBLE);
        flyView.startAnimation(fly);
    }

    public static void finishFlyAnimation(MemoryFasterScanFragment fragment) {
        fragment.flyView.setVisibility(View.GONE);
        // The view is hidden either way, but only an attached fragment reports.
        if (fragment.isAdded()) {
            fragment.resultListener.onResult(null, AbsBussinessActivity.PAGE_DONE_BEFORE, null);
        }
    }

    /**
     * Not static, so it can reach this fragment's showApps, sizeText and isAdded.
     */
    public class ScanListener implements MemoryManager.Listener {
        @Override
        public void onStarted() {
        }

        @Override
        public void onProgress(int percent, int current, HSAppMemory memory) {
            // Shows the label of the app being scanned, only while attached.
            if (isAdded()) sizeText.setText(memory.getLabel());
        }

        @Override
        public void onSucceeded(List<HSAppMemory> memoryList, long size) {
            showApps(memoryList, size);
        }

        @Override
        public void onFailed(int code, String message) {
            // The code and message are dropped; the page moves on as if nothing was found.
            showApps(null, 0);
        }
    }

    /**
     * A boost needs no report of each app stopped.
     */
    public static class CleanListener implements MemoryManager.Listener {
        @Override
        public void onStarted() {
        }

        @Override
        public void onProgress(int percent, int current, HSAppMemory memory) {
        }

        /**
         * The result list and size are not used.
         */
        @Override
        public void onSucceeded(List<HSAppMemory> memoryList, long size) {
        }

        @Override
        public void onFailed(int code, String message) {
        }
    }
}
