/*
 * startScan checks usage access first; without it, the failure goes through ThreadUtils.post and
 * no scan runs. With access, scan is handed to ThreadUtils.execute and its list is handed back
 * through ThreadUtils.post. scan can also be called directly, in which case it runs synchronously
 * on the caller's thread. Each scan covers the SCAN_PERIOD ending at the moment it is called.
 */
package exquisite.shoes.lace.lace.undo;

import android.app.usage.UsageStats;
import android.app.usage.UsageStatsManager;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

import com.ellalor.device.common.HSAppUsageInfo;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

import lace.undo.undo.properly.ThreadUtils;
import lemon.kettle.tea.cup.base.PermissionActivity;

/**
 * App-usage scan: the installed user apps that were in the foreground during the last day, from
 * UsageStatsManager, longest use first. Without usage access the scan fails with
 * {@link #ERROR_NO_USAGE_ACCESS}. Callbacks arrive on the main thread.
 */
public class ScanListener {
    public static final int ERROR_NO_USAGE_ACCESS = 1;
    /**
     * 24 × 60 × 60 × 1000 = 86,400,000 ms, which is one day.
     */
    public static final long SCAN_PERIOD = 24 * 60 * 60 * 1000L;

    public interface Callback {
        void onScanFailed(int code, String message);

        void onScanResult(List<HSAppUsageInfo> usageInfoList);
    }

    public static void startScan(final Context context, final Callback callback) {
        if (!PermissionActivity.hasUsageAccess(context)) {
            ThreadUtils.post(new Runnable() {
                @Override
                public void run() {
                    callback.onScanFailed(ERROR_NO_USAGE_ACCESS, "no usage access");
                }
            });
            // Returning here keeps a failed permission check from also starting a scan.
            return;
        }
        ThreadUtils.execute(new Runnable() {
            @Override
            public void run() {
                final List<HSAppUsageInfo> result = scan(context);
                ThreadUtils.post(new Runnable() {
                    @Override
                    public void run() {
                        callback.onScanResult(result);
                    }
                });
            }
        });
    }

    public static List<HSAppUsageInfo> scan(Context context) {
        UsageStatsManager manager = (UsageStatsManager) context.getSystemService(Context.USAGE_STATS_SERVICE);
        PackageManager pm = context.getPackageManager();
        long end = System.currentTimeMillis();
        // queryAndAggregateUsageStats merges every bucket in the window into one UsageStats per
        // package, keyed by package name.
        Map<String, UsageStats> stats = manager.queryAndAggregateUsageStats(end - SCAN_PERIOD, end);
        List<HSAppUsageInfo> result = new ArrayList<>();
        for (UsageStats usage : stats.values()) {
            String packageName = usage.getPackageName();
            // Skips packages with no foreground time in the window, and skips this app itself.
            if (usage.getTotalTimeInForeground() <= 0 || packageName.equals(context.getPackageName())) {
                continue;
            }
            try {
                ApplicationInfo app = pm.getApplicationInfo(packageName, 0);
                // System apps are dropped. A package the PackageManager does not know, such as one
                // removed since its stats were recorded, is dropped by the catch below.
                if ((app.flags & ApplicationInfo.FLAG_SYSTEM) != 0) {
                    continue;
                }
            } catch (PackageManager.NameNotFoundException e) {
                continue;
            }
            HSAppUsageInfo info = new HSAppUsageInfo(packageName);
            info.setLastUsed(usage.getLastTimeUsed());
            info.setDuration(usage.getTotalTimeInForeground());
            result.add(info);
        }
        Collections.sort(result, new Comparator<HSAppUsageInfo>() {
            @Override
            public int compare(HSAppUsageInfo a, HSAppUsageInfo b) {
                // b is compared before a, so the sort is by duration, descending: durations 5, 30
                // and 12 come out as 30, 12, 5. Long.compare avoids the overflow that subtracting
                // two longs could hit.
                return Long.compare(b.getDuration(), a.getDuration());
            }
        });
        return result;
    }
}
