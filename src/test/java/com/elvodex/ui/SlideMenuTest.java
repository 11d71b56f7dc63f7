/*
 * Checks the slide menu window end to end: the recent page ordered by usage stats, adding,
 * reordering and deleting favorites through taps and drags, tool toggles, tools that need a
 * permission screen, the fallback picks when usage access is denied, and which side the menu opens
 * on. Each test starts from four fake launchable apps and opens the menu window with the shared
 * window helpers, then checks the adapters, the saved favorites or the started intents.
 */
package com.elvodex.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AppOpsManager;
import android.app.Application;
import android.app.Dialog;
import android.app.usage.UsageStatsManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.media.AudioManager;
import android.net.wifi.WifiManager;
import android.os.Process;
import android.provider.Settings;
import android.view.View;
import android.view.WindowManager;
import android.widget.GridView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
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
import swipe.lib.data.item.ToolItem;

@RunWith(RobolectricTestRunner.class)
public class SlideMenuTest {
    Application app;
    WindowManager wm;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        wm = (WindowManager) app.getSystemService(Context.WINDOW_SERVICE);
        // Overlays must be allowed, or the menu window could not be added.
        ShadowSettings.setCanDrawOverlays(true);
        for (String pkg : new String[]{"com.a", "com.b", "com.c", "com.d"}) {
            install(pkg);
        }
    }

    /**
     * Registers a package with a main activity that has a MAIN/LAUNCHER filter, so the package
     * manager reports it as launchable.
     */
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

    /**
     * Reads the option keys of one menu page's adapter; page 0 is the recent page and page 1 the
     * favorites.
     */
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
        // Usage access is granted so that the recent page is built from usage stats.
        shadowOf(ops).setMode(AppOpsManager.OPSTR_GET_USAGE_STATS, Process.myUid(), app.getPackageName(),
                AppOpsManager.MODE_ALLOWED);
        ShadowUsageStatsManager usm = shadowOf((UsageStatsManager) app.getSystemService(Context.USAGE_STATS_SERVICE));
        long now = System.currentTimeMillis();
        String[] used = {"com.b", "com.d", "com.a"};
        // Each app was last used (i + 1) minutes ago: com.b 1 minute, com.d 2 minutes, com.a 3
        // minutes, so newest first gives b, d, a.
        for (int i = 0; i < used.length; i++) {
            usm.addUsageStats(UsageStatsManager.INTERVAL_WEEKLY, ShadowUsageStatsManager.UsageStatsBuilder.newBuilder()
                    .setPackageName(used[i]).setFirstTimeStamp(now - 3600_000).setLastTimeStamp(now - 1000)
                    .setLastTimeUsed(now - 60_000 * (i + 1)).build());
        }
        SlideMenuView menu = open();
        assertEquals(Arrays.asList("com.b", "com.d", "com.a"), keys(menu, 0));

        View first = menu.recentGrid.getChildAt(0);
        // Clicking the first recent item must launch that app, and 1.5 s later the menu window is
        // gone.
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
        // The add entry's key is the app's package name plus "_favorite_app_add", and it comes
        // after the saved favorites.
        assertEquals(Arrays.asList("com.a", "com.b", app.getPackageName() + "_favorite_app_add"), keys(menu, 1));

        // "+" opens the dialog; pick com.c
        GridView grid = menu.favoriteGrid;
        // Position 2, just after the two favorites, is the add entry, which opens the app-picking
        // dialog.
        grid.performItemClick(grid.getChildAt(2), 2, grid.getItemIdAtPosition(2));
        Dialog dialog = ShadowDialog.getLatestDialog();
        GridView apps = (GridView) dialog.findViewById(ViewIds.edit_app_gridview);
        DialogItem plus = menu.addItem;
        // The dialog's list is searched for com.c, and a click at its position selects it; no view
        // is needed for the click.
        for (int i = 0; i < plus.adapter.getCount(); i++) {
            if ("com.c".equals(((exquisite.artfully.just.AppItem) plus.adapter.getItem(i)).packageName)) {
                apps.performItemClick(null, i, 0);
            }
        }
        dialog.findViewById(ViewIds.edit_app_dialog_ok).performClick();
        assertEquals(Arrays.asList("com.a", "com.b", "com.c"), SwipeSharedPref.getInstance().getFavoriteItems());
        // Four entries: three favorites plus the add entry.
        assertEquals(4, menu.adapters[1].getCount());

        // long press enters edit mode; the delete badge removes com.b
        SwipeWindowsTest.idle(100);
        // A long press puts the favorites grid into drag mode, which shows a delete badge on each
        // item.
        grid.getOnItemLongClickListener().onItemLongClick(grid, grid.getChildAt(1), 1, 0);
        assertTrue(menu.favoriteGrid.isInDragMode());
        // getView is called with the existing child so that the click reaches the delete badge on
        // the view bound to com.b.
        menu.adapters[1].getView(1, grid.getChildAt(1), grid).findViewById(ViewIds.del_icon).performClick();
        assertEquals(Arrays.asList("com.a", "com.c"), SwipeSharedPref.getInstance().getFavoriteItems());
        // The add entry stays last after a deletion.
        assertEquals(Arrays.asList("com.a", "com.c", app.getPackageName() + "_favorite_app_add"), keys(menu, 1));
    }

    @Test
    public void toolClickTogglesWifi() {
        WifiManager wifi = (WifiManager) app.getSystemService(Context.WIFI_SERVICE);
        wifi.setWifiEnabled(false);
        SlideMenuView menu = open();
        GridView tools = menu.toolsGrid;
        // The tools grid is made the current drag view first, so the click is handled as the
        // menu's active page.
        menu.setCurrentDragView(menu.toolsGrid);
        // The tool at position 0 toggles Wi‑Fi; it starts off, so one click must turn it on.
        tools.performItemClick(tools.getChildAt(0), 0, tools.getItemIdAtPosition(0));
        assertTrue(wifi.isWifiEnabled());
    }

    @Test
    public void toolNeedingPermissionOpensItsScreenAndTheMenuGoes() {
        AudioManager audio = (AudioManager) app.getSystemService(Context.AUDIO_SERVICE);
        // Starting in vibrate mode, the sound tool's next step needs Do-Not-Disturb access.
        audio.setRingerMode(AudioManager.RINGER_MODE_VIBRATE);
        SlideMenuView menu = open();
        // Earlier starts are cleared so the next check sees only what the click started.
        shadowOf(app).clearNextStartedActivities();
        // silent mode next, which needs Do-Not-Disturb access
        menu.setCurrentDragView(menu.toolsGrid);
        menu.toolsGrid.performItemClick(menu.toolsGrid.getChildAt(ToolItem.SOUND), ToolItem.SOUND, 0);
        assertEquals(Settings.ACTION_NOTIFICATION_POLICY_ACCESS_SETTINGS, shadowOf(app).getNextStartedActivity().getAction());
        SwipeWindowsTest.idle(1500);
        assertNull(SwipeWindowsTest.menuWindow(wm));
        // A fling on the left trigger must open the menu again after it closed for the settings
        // screen.
        SwipeWindowsTest.fling(SwipeManager.getInstance().triggerManager.leftTrigger, 200);
        SwipeWindowsTest.idle(600);
        assertNotNull(SwipeWindowsTest.menuWindow(wm));
    }

    @Test
    public void recentPageWithoutUsageAccessShowsPicks() {
        AppOpsManager ops = (AppOpsManager) app.getSystemService(Context.APP_OPS_SERVICE);
        // With usage access ignored, the recent page must still list all four installed apps.
        shadowOf(ops).setMode(AppOpsManager.OPSTR_GET_USAGE_STATS, Process.myUid(), app.getPackageName(),
                AppOpsManager.MODE_IGNORED);
        SlideMenuView menu = open();
        List<String> picks = keys(menu, 0);
        assertTrue(picks.toString(), picks.containsAll(Arrays.asList("com.a", "com.b", "com.c", "com.d")));
    }

    static void touch(View v, int action, float x, float y) {
        // Down time and event time are the same, and metaState is 0.
        long t = android.os.SystemClock.uptimeMillis();
        v.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t, action, x, y, 0));
    }

    @Test
    public void favoritesDragReordersAndTrashDeletes() throws Exception {
        SwipeSharedPref.init(app);
        SwipeSharedPref.getInstance().setFavoriteItems(Arrays.asList("com.a", "com.b", "com.c"));
        SlideMenuView menu = open();
        CurveGridViewAccess g = new CurveGridViewAccess(menu.favoriteGrid);
        // The long press enters edit mode, and the remove icon must show in the corner view.
        g.grid.getOnItemLongClickListener().onItemLongClick(g.grid, g.grid.getChildAt(0), 0, 0);
        assertTrue(menu.instructView.removeIcon.getVisibility() == View.VISIBLE);

        // drag com.a onto the slot of com.b: the order is saved
        android.graphics.Point p0 = g.point(0), p1 = g.point(1);
        touch(g.grid, android.view.MotionEvent.ACTION_DOWN, p0.x, p0.y);
        // A 1 px move after the down starts dragging the pressed item.
        touch(g.grid, android.view.MotionEvent.ACTION_MOVE, p0.x + 1, p0.y);
        Thread.sleep(100); // reordering is checked at most every 80 ms
        touch(g.grid, android.view.MotionEvent.ACTION_MOVE, p1.x, p1.y);
        // Looper time lets the swap animation run before the finger lifts, and again after it,
        // before the order is checked.
        SwipeWindowsTest.idle(400);
        touch(g.grid, android.view.MotionEvent.ACTION_UP, p1.x, p1.y);
        SwipeWindowsTest.idle(400);
        // com.a dropped on com.b's cell swaps them, and the new order is saved.
        assertEquals(Arrays.asList("com.b", "com.a", "com.c"), SwipeSharedPref.getInstance().getFavoriteItems());

        // drag com.c into the trash corner: it is deleted
        Thread.sleep(100);
        android.graphics.Point p2 = g.point(2);
        touch(g.grid, android.view.MotionEvent.ACTION_DOWN, p2.x, p2.y);
        touch(g.grid, android.view.MotionEvent.ACTION_MOVE, p2.x + 1, p2.y);
        // The point 20 px from the left and bottom edges lies in the trash corner, so dropping
        // there deletes com.c.
        touch(g.grid, android.view.MotionEvent.ACTION_MOVE, 20, g.grid.getHeight() - 20);
        touch(g.grid, android.view.MotionEvent.ACTION_UP, 20, g.grid.getHeight() - 20);
        SwipeWindowsTest.idle(400);
        assertEquals(Arrays.asList("com.b", "com.a"), SwipeSharedPref.getInstance().getFavoriteItems());
    }

    /**
     * Gives the test the grid's cell centre points.
     */
    static class CurveGridViewAccess {
        final swipe.lib.view.CurveGridView grid;

        CurveGridViewAccess(swipe.lib.view.CurveGridView grid) {
            this.grid = grid;
        }

        android.graphics.Point point(int i) {
            return (android.graphics.Point) grid.pointPositions.get(i);
        }
    }

    @Test
    public void menuOpenedLeftThenRightSitsOnTheRight() {
        // Sets three boolean preferences before starting, so that both side triggers exist.
        SwipeWindowsTest.prefs(app, true, true, true);
        SwipeWindowsTest.start(app);
        SwipeWindowsTest.idle(10);
        exquisite.artfully.FullScreenWindowManager m = SwipeManager.getInstance().triggerManager;
        // Opens from the left with a positive fling, closes, and then opens from the right with a
        // negative one.
        SwipeWindowsTest.fling(m.leftTrigger, 200);
        SwipeWindowsTest.idle(600);
        SwipeManager.getInstance().hideFullScreen(true);
        SwipeWindowsTest.idle(1500);
        SwipeWindowsTest.fling(m.rightTrigger, -200);
        SwipeWindowsTest.idle(600);
        SlideMenuView menu = m.slideMenuView;
        // The corner view's right edge equals the menu width, so after a right-side open it sits
        // against the right edge.
        assertEquals(menu.getWidth(), menu.instructView.getRight());
        assertEquals(app.getResources().getDimensionPixelSize(exquisite.artfully.Dimens.duswipe_slide_instruct_view_width),
                menu.instructView.getWidth());

        // a tap on the corner view's Tools icon turns the fan to the Tools page
        View tools = menu.instructView.toolsImage;
        // The tap lands in the centre of the Tools icon, given in the corner view's own
        // coordinates.
        float x = tools.getLeft() + tools.getWidth() / 2f, y = tools.getTop() + tools.getHeight() / 2f;
        touch(menu.instructView, android.view.MotionEvent.ACTION_DOWN, x, y);
        touch(menu.instructView, android.view.MotionEvent.ACTION_UP, x, y);
        SwipeWindowsTest.idle(1000);
        assertTrue(menu.currentView == menu.toolsGrid);
    }

    @Test
    public void pageIconTurnsToToolsAndSwipeDownCloses() {
        SlideMenuView menu = open();
        menu.instructView.toolsImage.performClick();
        SwipeWindowsTest.idle(1000);
        assertTrue(menu.currentView == menu.toolsGrid);
        // Index 2 is the Tools page in the corner view.
        assertEquals(2, menu.instructView.currentIndex);

        // a short swipe down and away from the corner dismisses the menu
        touch(menu, android.view.MotionEvent.ACTION_DOWN, 200, 200);
        // The up comes 10 ms after the down, 50 px to the left and 50 px lower, making a short,
        // fast stroke.
        menu.onTouchEvent(android.view.MotionEvent.obtain(0, 0, android.view.MotionEvent.ACTION_DOWN, 200, 200, 0));
        menu.onTouchEvent(android.view.MotionEvent.obtain(0, 10, android.view.MotionEvent.ACTION_UP, 150, 250, 0));
        SwipeWindowsTest.idle(1500);
        assertNull(SwipeWindowsTest.menuWindow(wm));
    }
}
