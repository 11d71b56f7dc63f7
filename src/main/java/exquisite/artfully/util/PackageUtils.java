/*
 * Static helpers that query the package manager and system services. They list recently used
 * launchable apps from usage stats, find home, launcher and input-method packages, and check
 * network state and installed packages. The two permission checks open the matching system
 * settings screen and mark the request on SwipeManager when access is missing, returning false
 * right away. Failed lookups give an empty list in some helpers and null in others, as noted per
 * method.
 */
package exquisite.artfully.util;

import exquisite.artfully.a.AppLog;
import android.app.AppOpsManager;
import android.app.NotificationManager;
import android.app.usage.UsageStats;
import android.app.usage.UsageStatsManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.pm.ServiceInfo;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.text.TextUtils;

import exquisite.artfully.SwipeManager;
import exquisite.artfully.four.SwipeFlags;
import exquisite.the.the.undo.StringBuilderHelper;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

public class PackageUtils {

    /**
     * Returns null when the usage-stats app-op is not allowed or cannot be checked, and a possibly
     * empty set otherwise, so callers must tell the two apart.
     */
    public static Set<String> getRecentlyUsedPackages(Context context) {
        boolean permissionGranted = false;
        try {
            if (context != null) {
                PackageManager packageManager = context.getPackageManager();
                if (packageManager != null) {
                    ApplicationInfo app = packageManager
                            .getApplicationInfo(context.getPackageName(), 0);
                    if (app != null) {
                        AppOpsManager appOpsManager = (AppOpsManager) context
                                .getSystemService(Context.APP_OPS_SERVICE);
                        if (appOpsManager != null) {
                            int mode = appOpsManager
                                    .checkOpNoThrow(AppOpsManager.OPSTR_GET_USAGE_STATS, app.uid,
                                            app.packageName);
                            // Only MODE_ALLOWED counts; any other mode leaves the flag false.
                            permissionGranted = mode == AppOpsManager.MODE_ALLOWED;
                        }
                    }
                }
            }
        } catch (Exception e) {
        }

        if (!permissionGranted) {
            return null;
        }

        // Insertion order keeps the newest-first sort, and the set drops repeats when a package
        // appears in several stats buckets. Example: A at 100, B at 300 and A at 200 sort to B, A,
        // A and yield B then A.
        Set<String> usedPackages = new LinkedHashSet<String>();
        Calendar cal = Calendar.getInstance();
        // Goes back one week from now, matching the weekly query interval.
        cal.add(Calendar.WEEK_OF_MONTH, -1);

        List<UsageStats> stats = null;
        try {
            UsageStatsManager usageStatsManager = (UsageStatsManager) context
                    .getSystemService(Context.USAGE_STATS_SERVICE);
            // A failed query leaves stats null, which gives an empty set rather than null.
            stats = usageStatsManager
                    .queryUsageStats(UsageStatsManager.INTERVAL_WEEKLY, cal.getTimeInMillis(),
                            System.currentTimeMillis());
        } catch (Exception e) {
        }

        if (stats != null && stats.size() > 0) {
            Collections.sort(stats, new LastUsedComparator());

            String packageName = context.getPackageName();
            List<String> ignoredList = getHomeLauncherPackages(context);
            List<String> launcherPackages = getLauncherPackages(context);

            for (UsageStats pkgStat : stats) {
                String p = pkgStat.getPackageName();
                if (TextUtils.isEmpty(p)) {
                    continue;
                }
                // The system UI, the package installer and the core system package are skipped.
                if ("com.android.systemui".equals(p) || "com.android.packageinstaller".equals(p) || "android".equals(p)) {
                    continue;
                }
                if (packageName != null && packageName.equals(p)) {
                    continue;
                }
                // Home apps are excluded; the list is null when none resolve, hence the check.
                if (ignoredList != null && ignoredList.contains(p)) {
                    continue;
                }
                // Only packages with a launcher activity remain; getLauncherPackages returns an
                // empty list, not null, when its query throws.
                if (!launcherPackages.contains(p)) {
                    continue;
                }
                usedPackages.add(p);
            }
        }
        return usedPackages;
    }

    public static boolean isSwipeFlagEnabled() {
        return SwipeFlags.enabled;
    }

    public static boolean isNetworkConnected(Context context) {
        NetworkInfo activeNetworkInfo = ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        // A network that is still connecting counts as connected; no active network gives false.
        if (activeNetworkInfo == null || !activeNetworkInfo.isConnectedOrConnecting()) {
            return false;
        }
        return true;
    }

    public static boolean checkWriteSettingsPermission(Context context) {
        // Below API 23 this permission needs no grant, so true is returned without asking.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M || Settings.System.canWrite(context)) {
            return true;
        }
        Intent intent = new Intent(Settings.ACTION_MANAGE_WRITE_SETTINGS);
        // The package URI opens the settings page for this app instead of the general list.
        intent.setData(Uri.parse(StringBuilderHelper.create("package:").append(context.getPackageName())
                .toString()));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
        // Records that a settings screen was opened; the method returns false at once without
        // waiting for the user's choice.
        SwipeManager.getInstance().setPermissionRequested(true);
        return false;
    }

    public static boolean checkNotificationPolicyAccess(Context context) {
        NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // The short-circuit keeps the API 23 call off older devices, though the manager is fetched
        // on every level.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M || notificationManager.isNotificationPolicyAccessGranted()) {
            return true;
        }
        Intent intent = new Intent(Settings.ACTION_NOTIFICATION_POLICY_ACCESS_SETTINGS);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
        SwipeManager.getInstance().setPermissionRequested(true);
        return false;
    }

    public static List<String> getInputMethodPackages(Context context) {
        final List<String> packages = new ArrayList<String>();
        // Returns a list in every case: a null context, manager or query result gives an empty
        // one.
        if (context == null) {
            return packages;
        }
        PackageManager pm = context.getPackageManager();
        if (pm == null) {
            return packages;
        }

        // Input methods are services handling this action; only those requiring BIND_INPUT_METHOD
        // are kept, and a package with several such services is listed once for each.
        Intent intent = new Intent("android.view.InputMethod");
        final List<ResolveInfo> services = pm
                .queryIntentServices(intent, PackageManager.GET_META_DATA);
        if (services == null) {
            return packages;
        }
        int sz = services.size();
        for (int i = 0; i < sz; i++) {
            ResolveInfo ri = services.get(i);
            ServiceInfo si = ri.serviceInfo;
            if (si == null) {
                continue;
            }
            if (!android.Manifest.permission.BIND_INPUT_METHOD.equals(si.permission)) {
                continue;
            }

            packages.add(si.packageName);
        }
        return packages;
    }

    /**
     * Returns null, not an empty list, for a null context or manager, no matches, or an exception.
     */
    public static List<String> getHomeLauncherPackages(Context context) {
        if (context == null) {
            return null;
        }
        PackageManager pm = context.getPackageManager();
        if (pm == null) {
            return null;
        }

        try {
            Intent homeIntent = new Intent(Intent.ACTION_MAIN);
            homeIntent.addCategory(Intent.CATEGORY_HOME);
            List<ResolveInfo> resInfos = pm
                    .queryIntentActivities(homeIntent, PackageManager.MATCH_DEFAULT_ONLY);
            if (resInfos != null && resInfos.size() > 0) {
                List<String> packageNames = new ArrayList<String>();
                for (ResolveInfo resInfo : resInfos) {
                    if (resInfo == null || resInfo.activityInfo == null) {
                        continue;
                    }
                    packageNames.add(resInfo.activityInfo.packageName);
                }
                return packageNames;
            }
        } catch (Exception e) {
        }
        return null;
    }

    public static List<String> getLauncherPackages(Context context) {
        Intent intent = new Intent(Intent.ACTION_MAIN, null);
        intent.addCategory(Intent.CATEGORY_LAUNCHER);

        List<ResolveInfo> resolveInfos;
        try {
            // A null context throws here as well and lands in the catch, giving an empty list.
            resolveInfos = context.getPackageManager().queryIntentActivities(intent, 0);
        } catch (Exception e) {
            if (AppLog.debug) {
                AppLog.logError("PackageUtils", "get pkgs with launcher", e);
            }
            return new ArrayList<String>();
        }

        // The set merges apps that have several launcher activities; the order of the returned
        // list is not defined.
        Set<String> packages = new HashSet<String>();
        for (ResolveInfo info : resolveInfos) {
            if (info == null || info.activityInfo == null) {
                continue;
            }
            packages.add(info.activityInfo.packageName);
        }
        return new ArrayList<String>(packages);
    }

    public static boolean isPackageInstalled(PackageManager packageManager, String packageName) {
        ApplicationInfo applicationInfo = null;
        try {
            // A missing package throws NameNotFoundException, which is printed and turns into
            // false.
            applicationInfo = packageManager.getApplicationInfo(packageName, 0);
        } catch (android.content.pm.PackageManager.NameNotFoundException e) {
            applicationInfo = null;
            e.printStackTrace();
        }
        if (applicationInfo != null) {
            return true;
        }
        return false;
    }
}
