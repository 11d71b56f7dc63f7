package com.elvodex.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AppOpsManager;
import android.app.Dialog;
import android.app.usage.UsageStatsManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.wifi.WifiManager;
import android.os.Process;
import android.view.View;
import android.view.WindowManager;
import android.widget.GridView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.shadows.ShadowUsageStatsManager;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import exquisite.artfully.SwipeManager;
import exquisite.artfully.SwipeWindowsTest;
import exquisite.artfully.ViewIds;
import exquisite.artfully.util.SwipeSharedPref;
import swipe.app.data.item.MenuOption;
import swipe.lib.data.item.DialogItem;

@RunWith(RobolectricTestRunner.class)
@Config(application = SwipeWindowsTest.App.class)
public class SlideMenuTest {
    SwipeWindowsTest.App app;
    WindowManager wm;

    @Before
    public void setUp() {
        SwipeWindowsTest.resetStatics();
        app = (SwipeWindowsTest.App) RuntimeEnvironment.getApplication();
        wm = (WindowManager) app.getSystemService(Context.WINDOW_SERVICE);
        ShadowSettings.setCanDrawOverlays(true);
        for (String pkg : new String[]{"com.a", "com.b", "com.c", "com.d"}) {
            install(pkg);
        }
    }

    void install(String pkg) {
        PackageInfo info = new PackageInfo();
        info.packageName = pkg;
        info.applicationInfo = new android.content.pm.ApplicationInfo();
        info.applicationInfo.packageName = pkg;
        shadowOf(app.getPackageManager()).installPackage(info);
        ComponentName main = new ComponentName(pkg, pkg + ".Main");
        shadowOf(app.getPackageManager()).addActivityIfNotPresent(main);
        IntentFilter filter = new IntentFilter(Intent.ACTION_MAIN);
        filter.addCategory(Intent.CATEGORY_LAUNCHER);
        shadowOf(app.getPackageManager()).addIntentFilterForActivity(main, filter);
    }

    SlideMenuView open() {
        SwipeWindowsTest.startAndOpen(app, wm);
        return (SlideMenuView) SwipeWindowsTest.menuWindow(wm).findViewById(ViewIds.slide_menu_view);
    }

    static List<String> keys(SlideMenuView menu, int page) {
        List<String> keys = new ArrayList<>();
        for (Object o : menu.adapters[page].items) {
            keys.add(((MenuOption) o).getKey());
        }
        return keys;
    }

    @Test
    public void recentPageListsUsedAppsNewestFirstAndClickLaunches() throws Exception {
        AppOpsManager ops = (AppOpsManager) app.getSystemService(Context.APP_OPS_SERVICE);
        shadowOf(ops).setMode(AppOpsManager.OPSTR_GET_USAGE_STATS, Process.myUid(), app.getPackageName(),
                AppOpsManager.MODE_ALLOWED);
        ShadowUsageStatsManager usm = shadowOf((UsageStatsManager) app.getSystemService(Context.USAGE_STATS_SERVICE));
        long now = System.currentTimeMillis();
        String[] used = {"com.b", "com.d", "com.a"};
        for (int i = 0; i < used.length; i++) {
            usm.addUsageStats(UsageStatsManager.INTERVAL_WEEKLY, ShadowUsageStatsManager.UsageStatsBuilder.newBuilder()
                    .setPackageName(used[i]).setFirstTimeStamp(now - 3600_000).setLastTimeStamp(now - 1000)
                    .setLastTimeUsed(now - 60_000 * (i + 1)).build());
        }
        SlideMenuView menu = open();
        assertEquals(Arrays.asList("com.b", "com.d", "com.a"), keys(menu, 0));

        View first = menu.recentGrid.getChildAt(0);
        menu.recentGrid.performItemClick(first, 0, menu.recentGrid.getItemIdAtPosition(0));
        Intent launched = shadowOf(app).getNextStartedActivity();
        assertEquals("com.b", launched.getComponent().getPackageName());
        SwipeWindowsTest.idle(1500);
        assertNull(SwipeWindowsTest.menuWindow(wm));
    }

    @Test
    public void favoritesAddReorderDelete() {
        SwipeSharedPref.init(app);
        SwipeSharedPref.getInstance().setFavoriteItems(Arrays.asList("com.a", "com.b"));
        SlideMenuView menu = open();
        assertEquals(Arrays.asList("com.a", "com.b", app.getPackageName() + "_favorite_app_add"), keys(menu, 1));

        // "+" opens the dialog; pick com.c
        GridView grid = menu.favoriteGrid;
        grid.performItemClick(grid.getChildAt(2), 2, grid.getItemIdAtPosition(2));
        Dialog dialog = ShadowDialog.getLatestDialog();
        GridView apps = (GridView) dialog.findViewById(ViewIds.edit_app_gridview);
        DialogItem plus = menu.dialogHelper;
        for (int i = 0; i < plus.adapter.getCount(); i++) {
            if ("com.c".equals(((exquisite.artfully.just.AppItem) plus.adapter.getItem(i)).packageName)) {
                apps.performItemClick(null, i, 0);
            }
        }
        dialog.findViewById(ViewIds.edit_app_dialog_ok).performClick();
        assertEquals(Arrays.asList("com.a", "com.b", "com.c"), SwipeSharedPref.getInstance().getFavoriteItems());
        assertEquals(4, menu.adapters[1].getCount());

        // long press enters edit mode; the delete badge removes com.b
        SwipeWindowsTest.idle(100);
        grid.getOnItemLongClickListener().onItemLongClick(grid, grid.getChildAt(1), 1, 0);
        assertTrue(menu.favoriteGrid.isInDragMode());
        menu.adapters[1].getView(1, grid.getChildAt(1), grid).findViewById(ViewIds.del_icon).performClick();
        assertEquals(Arrays.asList("com.a", "com.c"), SwipeSharedPref.getInstance().getFavoriteItems());
        assertEquals(Arrays.asList("com.a", "com.c", app.getPackageName() + "_favorite_app_add"), keys(menu, 1));
    }

    @Test
    public void toolClickTogglesWifi() {
        WifiManager wifi = (WifiManager) app.getSystemService(Context.WIFI_SERVICE);
        wifi.setWifiEnabled(false);
        SlideMenuView menu = open();
        GridView tools = menu.toolsGrid;
        menu.setCurrentDragView(menu.toolsGrid);
        tools.performItemClick(tools.getChildAt(0), 0, tools.getItemIdAtPosition(0));
        assertTrue(wifi.isWifiEnabled());
    }
}
