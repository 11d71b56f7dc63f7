/*
 * Handles the app-usage scan outcome for the battery scan fragment. It fills the fragment's
 * junkItems, childEntries and junkGroups with one zero-size item per app, all under a single group
 * labelled with the battery apps string. With usage data, each item takes its label, package and
 * usage record from the scan, and the list is finished immediately. With a null or empty result,
 * the user packages are loaded on a ThreadUtils worker by AppLoadRunnable instead. On scan
 * failure, the same package list is built on the calling thread. Every path ends by updating the
 * list, adding the group and clearing scanning, in that order.
 */
package casually.undo.undo.undo.exquisite;

import casually.undo.undo.undo.oppressively.AppIconLoader;
import casually.undo.undo.undo.oppressively.PackageHelper;
import casually.undo.undo.undo.the.ExpandableAdapter;
import cleaner.junk.model.JunkItem;
import cleaner.junk.model.JunkItemList;

import com.ellalor.device.common.HSAppUsageInfo;

import exquisite.shoes.lace.lace.undo.ScanListener;

import java.util.List;

import lace.undo.undo.properly.ThreadUtils;

import lemon.kettle.tea.cup.R;
import lemon.kettle.tea.cup.clean_battery.BatteryOptimizeScanFragment;

public class ScanResultListener implements ScanListener.Callback {
    public final BatteryOptimizeScanFragment fragment;

    // Without usage data, lists the installed packages instead.
    @Override
    public void onScanFailed(int code, String message) {
        JunkItemList junkList = new JunkItemList(this.fragment.junkItems, this.fragment.getString(R.string.battery_apps_group), 0L, null);
        for (String pkgName : PackageHelper.getUserPackageNames()) {
            JunkItem item = new JunkItem(PackageHelper.getAppLabel(pkgName, false), 0L, AppIconLoader.instance.getAppIcon(pkgName));
            item.packageName = pkgName;
            this.fragment.junkItems.add(item);
            this.fragment.childEntries.add(new ExpandableAdapter.ChildEntry(junkList, item));
        }
        // Unlike the empty-result path, this builds the package list synchronously on whichever
        // thread delivered the failure.
        this.fragment.updateList();
        this.fragment.junkGroups.add(junkList);
        this.fragment.scanning = false;
    }

    @Override
    public void onScanResult(List<HSAppUsageInfo> usageInfoList) {
        boolean hasUsageInfo = false;
        final JunkItemList junkList = new JunkItemList(this.fragment.junkItems, this.fragment.getString(R.string.battery_apps_group), 0L, null);
        // A null list and an empty list are treated the same way: both fall through to the
        // package-list load below.
        if (usageInfoList != null && usageInfoList.size() > 0) {
            hasUsageInfo = true;
        }
        if (hasUsageInfo) {
            for (HSAppUsageInfo usageInfo : usageInfoList) {
                JunkItem item = new JunkItem(usageInfo.getLabel(), 0L, AppIconLoader.instance.getAppIcon(usageInfo.getPackageName()));
                item.packageName = usageInfo.getPackageName();
                // The usage record is kept on the item itself, so each row has the scan data
                // alongside its package name.
                item.usageInfo = usageInfo;
                this.fragment.junkItems.add(item);
                this.fragment.childEntries.add(new ExpandableAdapter.ChildEntry(junkList, item));
            }
            this.fragment.updateList();
            this.fragment.junkGroups.add(junkList);
            this.fragment.scanning = false;
            return;
        }
        // The group is created here but is added to junkGroups only later, by AppLoadDoneRunnable,
        // once every package item exists.
        ThreadUtils.execute(new AppLoadRunnable(this, junkList));
    }

    public ScanResultListener(BatteryOptimizeScanFragment fragment) {
        this.fragment = fragment;
    }
}
