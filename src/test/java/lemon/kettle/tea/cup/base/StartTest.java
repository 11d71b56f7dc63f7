/*
 * Walks the app's start in two paths. With storage permission granted, the splash runs its
 * progress to 100, shows an ad and waits for a click, which opens the first junk scan and later
 * the main screen. Without it, the splash asks, and a denial leads straight to MainActivity, whose
 * entries each open their feature screen. Both tests depend on the application's own start having
 * already run, and on main-looper time advanced through ShadowLooper.
 */
package lemon.kettle.tea.cup.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.view.View;

import java.util.concurrent.TimeUnit;

import boost.tip.more.activity.OptimalActivity;

import lemon.kettle.tea.cup.R;
import lemon.kettle.tea.cup.clean_battery.BatteryOptimizeActivity;
import lemon.kettle.tea.cup.clean_cpu.CPUCoolActivity;
import lemon.kettle.tea.cup.clean_momery.MemoryFasterActivity;
import lemon.kettle.tea.cup.clean_rubbish.RubbishCleanActivity;
import lemon.kettle.tea.cup.toolbar.ToolbarService;
import lemon.kettle.tea.cup.view.GeneralBgView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void splashWithPermissionShowsAdWhoseClickLeadsOn() throws InterruptedException {
        Application app = RuntimeEnvironment.getApplication();
        // The application's start queued the ToolbarService start before any activity exists.
        assertEquals(ToolbarService.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());
        // Granting before the splash is built means the splash never asks.
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        ShadowLooper.idleMainLooper(6, TimeUnit.SECONDS);
        // Progress at 100, the ad shown, the loading view gone and no intent queued together show
        // the splash is waiting on the ad.
        assertEquals(100, splash.progress);
        // The splash ad was shown: the splash waits for its click.
        assertEquals(View.VISIBLE, splash.adContainer.getVisibility());
        assertEquals(View.GONE, splash.loadingView.getVisibility());
        assertNull(shadowOf(splash).getNextStartedActivity());
        // Clicking the ad card starts the junk screen with first_junk_scan set and finishes the
        // splash.
        splash.findViewById(R.id.ad_card).performClick();
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(RubbishCleanActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(next.getBooleanExtra("first_junk_scan", false));
        assertTrue(splash.isFinishing());
        // Leaving that junk screen, once its scan is done, opens the main screen the splash skipped.
        RubbishCleanActivity junk = Robolectric.buildActivity(RubbishCleanActivity.class, next).setup().get();
        // The sleep gives the scan's own threads time to work while the looper advances 20 ms a
        // round. At most 1500 rounds gives about 7.5 s of real time and 30 s of looper time before
        // isWorking has to clear.
        for (int i = 0; i < 1500 && junk.scanFragment.isWorking; i++) {
            Thread.sleep(5);
            ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS);
        }
        // Back after the scan opens MainActivity, the screen the splash did not open itself.
        junk.onBackPressed();
        assertEquals(MainActivity.class.getName(), shadowOf(junk).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void splashWithoutPermissionAsksThenMainScreenOpensEachFeature() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        ShadowLooper.idleMainLooper(6, TimeUnit.SECONDS);
        // The request carries code 111, which the result callback below passes back.
        ShadowActivity.PermissionsRequest request = shadowOf(splash).getLastRequestedPermission();
        assertEquals(111, request.requestCode);
        // The system's permission dialog is the only screen opened until the answer comes.
        assertEquals(PackageManager.ACTION_REQUEST_PERMISSIONS, shadowOf(splash).getNextStartedActivity().getAction());
        assertEquals(null, shadowOf(splash).getNextStartedActivity());
        // A denied answer still moves on to the main screen and finishes the splash.
        splash.onRequestPermissionsResult(111, request.requestedPermissions, new int[]{PackageManager.PERMISSION_DENIED});
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());
        // The main screen's dial turns for ever: frames are drawn only when the test asks, so that setup returns.
        ShadowChoreographer.setPaused(true);
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class, next).setup();
        MainActivity main = controller.get();
        // Entries and screens are paired by index: the click on entries[i] must start screens[i].
        int[] entries = {R.id.main_junk_clean, R.id.main_memory_boost, R.id.main_cpu_cool, R.id.main_battery, R.id.main_one_tap_boost};
        Class<?>[] screens = {RubbishCleanActivity.class, MemoryFasterActivity.class, CPUCoolActivity.class, BatteryOptimizeActivity.class, OptimalActivity.class};
        for (int i = 0; i < entries.length; i++) {
            main.findViewById(entries[i]).performClick();
            assertEquals(screens[i].getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        }
        // One frame starts the dial; closing the screen stops it.
        ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS);
        GeneralBgView dial = main.findViewById(R.id.main_bg);
        assertTrue(dial.animator.isRunning());
        // Destroying the activity stops the dial's animator.
        controller.pause().stop().destroy();
        assertFalse(dial.animator.isRunning());
    }
}
