/*
 * Tests the battery optimizer. BatteryOptimizeActivity's scan page lists the user apps to stop,
 * taken from usage stats when usage access is allowed and from installed packages otherwise.
 * Optimize stops the checked apps before the done page shows the battery level. setUp installs
 * fake packages on the shadow package manager. Usage records, the usage app op and a sticky
 * battery broadcast supply the rest. Pages are found in the activity's fragments map: 1 is the
 * scan page and 2 the done page.
 */
package lemon.kettle.tea.cup.clean_battery;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.AppOpsManager;
import android.app.usage.UsageStatsManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.BatteryManager;
import android.os.Looper;
import android.os.Process;
import android.view.View;

import com.ellalor.app.framework.HSApplication;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowUsageStatsManager;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import cleaner.junk.model.JunkItem;
import casually.undo.undo.undo.the.JunkItemAdapter;
import lemon.kettle.tea.cup.R;
import lemon.kettle.tea.cup.base.MainActivity;
import undo.lace.the.mutually.mutually.AppPreferences;

@RunWith(RobolectricTestRunner.class)
public class BatteryOptimizeTest {
    private Context context;

    @Before
    public void setUp() {
        // HSApplication.context is the application the test application installs, so the packages
        // land in the package manager the app reads.
        context = HSApplication.context;
        // Three user apps and one flagged FLAG_SYSTEM, which neither test expects in the list.
        install("com.test.alpha", "Alpha", 0);
        install("com.test.beta", "Beta", 0);
        install("com.test.gamma", "Gamma", 0);
        install("com.test.system", "System", ApplicationInfo.FLAG_SYSTEM);
    }

    private void install(String pkg, String label, int flags) {
        // A minimal PackageInfo whose nonLocalizedLabel gives the title shown in the list.
        PackageInfo info = new PackageInfo();
        info.packageName = pkg;
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = pkg;
        info.applicationInfo.nonLocalizedLabel = label;
        info.applicationInfo.flags = flags;
        shadowOf(context.getPackageManager()).installPackage(info);
    }

    /** Opens the screen as the user does: the main screen's {@code entry}, then the started intent. */
    static Intent fromMain(int entry) {
        // Only created: the main screen's ripple and dial turn for ever and would never let the
        // looper idle; destroying it stops them.
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).create();
        main.get().findViewById(entry).performClick();
        Intent intent = shadowOf(main.get()).getNextStartedActivity();
        main.destroy();
        return intent;
    }

    /**
     * Adds one record spanning the last hour, ending and last used a minute ago, with the given
     * foreground time.
     */
    private void usage(String pkg, long foregroundMillis) {
        long now = System.currentTimeMillis();
        UsageStatsManager manager = (UsageStatsManager) context.getSystemService(Context.USAGE_STATS_SERVICE);
        shadowOf(manager).addUsageStats(UsageStatsManager.INTERVAL_BEST,
                ShadowUsageStatsManager.UsageStatsBuilder.newBuilder().setPackageName(pkg)
                        .setFirstTimeStamp(now - 3600_000).setLastTimeStamp(now - 60_000)
                        .setLastTimeUsed(now - 60_000).setTotalTimeInForeground(foregroundMillis).build());
    }

    private void usageAccess(int mode) {
        AppOpsManager appOps = (AppOpsManager) context.getSystemService(Context.APP_OPS_SERVICE);
        shadowOf(appOps).setMode(AppOpsManager.OPSTR_GET_USAGE_STATS, Process.myUid(), context.getPackageName(), mode);
    }

    /**
     * Waits up to 500 rounds of a 10 ms sleep and a looper idle while the scan runs or no group
     * exists yet. It then idles once more so the final list is laid out.
     */
    private BatteryOptimizeScanFragment scan(BatteryOptimizeActivity activity) throws InterruptedException {
        BatteryOptimizeScanFragment fragment = (BatteryOptimizeScanFragment) activity.fragments.get(1);
        for (int i = 0; i < 500 && (fragment.scanning || fragment.junkGroups.isEmpty()); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        shadowOf(Looper.getMainLooper()).idle();
        return fragment;
    }

    /**
     * Item titles in list order.
     */
    private static List<String> titles(BatteryOptimizeScanFragment fragment) {
        List<String> titles = new ArrayList<>();
        for (JunkItem item : fragment.junkItems) titles.add(item.title);
        return titles;
    }

    /**
     * The row at that position must already be laid out, or findViewHolderForAdapterPosition
     * returns null and the cast fails.
     */
    private static void clickCheck(BatteryOptimizeScanFragment fragment, int position) {
        ((JunkItemAdapter.HeaderViewHolder) fragment.recyclerView.findViewHolderForAdapterPosition(position))
                .getCheckView().performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void usageStatsListTheAppsAndOptimizeStopsTheCheckedOnes() throws Exception {
        usageAccess(AppOpsManager.MODE_ALLOWED);
        // Beta gets 1 min of foreground time, Alpha 5 min and the system app 15 min. The expected
        // list is Alpha then Beta: more foreground time comes first, and the system app stays out
        // despite having the most use.
        usage("com.test.beta", 60_000);
        usage("com.test.alpha", 300_000);
        usage("com.test.system", 900_000);
        // The sticky level 42 is what the done page later reports.
        context.sendStickyBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED).putExtra(BatteryManager.EXTRA_LEVEL, 42));
        BatteryOptimizeActivity activity = Robolectric.buildActivity(BatteryOptimizeActivity.class, fromMain(R.id.main_battery)).setup().get();
        BatteryOptimizeScanFragment fragment = scan(activity);

        assertEquals(List.of("Alpha", "Beta"), titles(fragment));
        assertNull(shadowOf(activity).getNextStartedActivity());
        // the group row, then its two apps, all checked
        assertEquals(3, fragment.adapter.getItemCount());
        assertEquals("Alpha", ((JunkItemAdapter.HeaderViewHolder) fragment.recyclerView.findViewHolderForAdapterPosition(1))
                .title.getText().toString());
        assertEquals(View.VISIBLE, fragment.optimizeButton.getVisibility());

        // Unchecking Alpha leaves Beta checked, so the button stays. Unchecking Beta too hides it
        // as INVISIBLE, and checking Beta again shows it.
        clickCheck(fragment, 1);
        assertEquals(View.VISIBLE, fragment.optimizeButton.getVisibility());
        clickCheck(fragment, 2);
        assertEquals(View.INVISIBLE, fragment.optimizeButton.getVisibility());
        clickCheck(fragment, 2);
        assertEquals(View.VISIBLE, fragment.optimizeButton.getVisibility());

        // Only Beta is checked when optimize starts. The back press made during the run does not
        // finish the activity.
        fragment.optimizeButton.performClick();
        activity.onBackPressed();
        assertTrue(!activity.isFinishing());
        // Robolectric draws no frames, so the list's layout animation is ended here
        fragment.recyclerView.getLayoutAnimationListener().onAnimationEnd(fragment.recyclerView.getLayoutAnimation().getAnimation());
        // Three seconds after the animation ends, page 2 is current. The sleep and idle then let
        // the stop run, and the shadow activity manager shows Beta, the only checked app, as the
        // package stopped.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals(2, activity.currentPage);
        Thread.sleep(200);
        shadowOf(Looper.getMainLooper()).idle();
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        assertEquals("com.test.beta", shadowOf(am).getBackgroundPackage());
        assertTrue(AppPreferences.get().getLong("EXTRA_KEY_LAST_BATTERY_TIME", 0) > 0);

        BatteryOptimizeDoneFragment done = (BatteryOptimizeDoneFragment) activity.fragments.get(2);
        // The done page reads 42 from the sticky broadcast sent before the screen opened.
        assertEquals("Battery level: 42%", done.levelText.getText().toString());
        assertEquals(View.VISIBLE, done.resultView.getVisibility());
        // A new sticky level of 57 is stored after an idle, so the done page keeps listening for
        // battery changes.
        context.sendStickyBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED).putExtra(BatteryManager.EXTRA_LEVEL, 57));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(57, AppPreferences.get().getInt("EXTRA_KEY_BATTERY_LEVEL", -1));
        // Back on the done page finishes the activity.
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void withoutUsageAccessListsInstalledUserAppsAndOpensTheGuide() throws Exception {
        // With access ignored, Alpha's usage record plays no part: the list holds every installed
        // non-system app. It is sorted before comparing, and it shows as the group row plus three
        // rows, while PermissionActivity opens as the guide.
        usageAccess(AppOpsManager.MODE_IGNORED);
        usage("com.test.alpha", 300_000);
        BatteryOptimizeActivity activity = Robolectric.buildActivity(BatteryOptimizeActivity.class).setup().get();
        BatteryOptimizeScanFragment fragment = scan(activity);

        List<String> titles = titles(fragment);
        java.util.Collections.sort(titles);
        assertEquals(List.of("Alpha", "Beta", "Gamma"), titles);
        assertEquals("lemon.kettle.tea.cup.base.PermissionActivity",
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertEquals(4, fragment.adapter.getItemCount());
    }
}
