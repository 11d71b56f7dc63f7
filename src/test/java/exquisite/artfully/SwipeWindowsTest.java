/*
 * Robolectric tests that drive the edge-swipe feature from preferences to overlay windows. Each
 * test writes the swipe preferences with prefs and then rebuilds the swipe singletons through
 * start. It then reads back the views held by the shadow window manager to see which trigger
 * strips and which menu are on screen. Touches are synthesized with fling, and main-looper time is
 * advanced with idle, so a window check holds only after the idle that lets the open or close run.
 * The helpers are public and static so other tests can reuse them.
 */
package exquisite.artfully;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.CompoundButton;

import com.elvodex.EmptyActivity;
import com.elvodex.ui.SwipeMainLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.shadows.ShadowWindowManagerImpl;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import boost.tip.more.activity.RequestDrawOverActivity;
import exquisite.artfully.a.AppCache;
import exquisite.artfully.c.SwipeWindowTriggerView;
import exquisite.artfully.eight.SwipeUtils;
import lemon.kettle.tea.cup.R;
import lemon.kettle.tea.cup.base.MainActivity;
import modules.swipe.coop.SwipeCoopServiceMgr;
import swipe.app.startup.AppInitializer;

@RunWith(RobolectricTestRunner.class)
public class SwipeWindowsTest {

    Application app;
    WindowManager wm;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        wm = (WindowManager) app.getSystemService(Context.WINDOW_SERVICE);
        // Overlay permission is granted by default so that start can add its windows; the
        // main-screen test revokes it itself.
        ShadowSettings.setCanDrawOverlays(true);
    }

    /**
     * The swipe part of the app's start (HSApplication.startMainProcess()) run again once the test has set its
     * prefs: the singletons it creates once per process are cleared first.
     */
    public static void start(Application app) {
        // The statics are cleared before SwipeManager.start, so the start builds new instances
        // from the prefs just written instead of reusing ones left by an earlier test in the same
        // process.
        SwipeManager.instance = null;
        AppCache.instance = null;
        SwipeCoopServiceMgr.instance = null;
        SwipeUtils.screenWidth = 0;
        SwipeUtils.screenHeight = 0;
        SwipeManager.start(app);
        new AppInitializer(app);
    }

    /**
     * Uses commit, which writes synchronously, so the three keys are stored before start reads
     * them; call it before start.
     */
    public static void prefs(Context app, boolean switchOn, boolean left, boolean right) {
        app.getSharedPreferences("DuSwipeSharedPref", Context.MODE_PRIVATE).edit()
                .putBoolean("swipe_switch", switchOn)
                .putBoolean("bottom_left_trigger", left)
                .putBoolean("bottom_right_trigger", right).commit();
    }

    public static List<View> windows(WindowManager wm) {
        // Every view added through the app's window manager, taken from its shadow.
        return ((ShadowWindowManagerImpl) Shadow.extract(wm)).getViews();
    }

    /**
     * Keeps only the trigger strips among the windows; the tests expect three per enabled side, so
     * three with only left on and six with both.
     */
    List<SwipeWindowTriggerView> triggers() {
        List<SwipeWindowTriggerView> list = new ArrayList<>();
        for (View v : windows(wm)) {
            if (v instanceof SwipeWindowTriggerView) {
                list.add((SwipeWindowTriggerView) v);
            }
        }
        return list;
    }

    /**
     * Returns the first menu layout among the windows, or null once the menu has been removed.
     */
    public static SwipeMainLayout menuWindow(WindowManager wm) {
        for (View v : windows(wm)) {
            if (v instanceof SwipeMainLayout) {
                return (SwipeMainLayout) v;
            }
        }
        return null;
    }

    /**
     * Moves the main looper's clock forward by ms and runs every task and animation frame that
     * falls due in that span.
     */
    public static void idle(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    /** A quick horizontal move from the strip's edge. */
    public static void fling(View view, float dx) {
        // Down at (5, 300), moves to 5 + dx/2 and 5 + dx, then up at 5 + dx, with events 10 ms
        // apart; with dx = 200 the finger travels 200 px in 30 ms.
        long t = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 5, 300, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, 5 + dx / 2, 300, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_MOVE, 5 + dx, 300, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 30, MotionEvent.ACTION_UP, 5 + dx, 300, 0));
    }

    /**
     * Only the left side is enabled; idle(10) lets the strips be added before the fling, and
     * idle(600) gives the open time to put the menu window up.
     */
    public static SwipeMainLayout startAndOpen(Application app, WindowManager wm) {
        prefs(app, true, true, false);
        start(app);
        idle(10);
        fling(SwipeManager.getInstance().triggerManager.leftTrigger, 200);
        idle(600);
        SwipeMainLayout menu = menuWindow(wm);
        assertNotNull(menu);
        return menu;
    }

    void assertClosed() {
        // 1500 ms lets the close finish before the checks: no menu window, three strips still
        // there, and registered cleared.
        idle(1500);
        assertNull(menuWindow(wm));
        assertFalse(SwipeManager.getInstance().triggerManager.isShowing());
        assertEquals(3, triggers().size());
        assertFalse(SwipeManager.getInstance().registered);
    }

    @Test
    public void startWithSwitchOnAddsTriggersAndFlingOpensMenu() {
        // Only the left side is on, so all three strips must report LEFT.
        prefs(app, true, true, false);
        start(app);
        idle(10);
        List<SwipeWindowTriggerView> triggers = triggers();
        assertEquals(3, triggers.size());
        for (SwipeWindowTriggerView t : triggers) {
            assertEquals(exquisite.artfully.c.Side.LEFT, t.side);
        }
        // a plain tap opens nothing
        View strip = SwipeManager.getInstance().triggerManager.leftTrigger;
        // A down and up at the same point with no move in between.
        long t = SystemClock.uptimeMillis();
        strip.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 5, 300, 0));
        strip.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_UP, 5, 300, 0));
        idle(2000);
        assertNull(menuWindow(wm));

        fling(strip, 200);
        idle(600);
        assertNotNull(menuWindow(wm));
        assertTrue(SwipeManager.getInstance().registered);
        // Opening the menu also starts EmptyActivity, which is the next started activity recorded.
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(EmptyActivity.class.getName(), started.getComponent().getClassName());
    }

    @Test
    public void edgeStripOpensTheMenuOncePerGesture() {
        prefs(app, true, true, false);
        start(app);
        // The strip is built directly rather than taken from the trigger manager, and earlier
        // started activities are cleared so that only this gesture's starts are counted.
        TriggerWindow.instance = null;
        SwipeTriggerView strip = new SwipeTriggerView(app, exquisite.artfully.c.TriggerSide.EnumTriggerSideLeft);
        shadowOf(app).clearNextStartedActivities();
        fling(strip, 200);
        idle(600);
        assertEquals(com.elvodex.ui.SwipeBackupActivity.class.getName(),
                shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        // A second null shows that the later moves and the up did not start the activity again.
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void switchOffAddsNothing() {
        prefs(app, false, true, true);
        start(app);
        idle(10);
        // With the switch off, start adds no window of any kind.
        assertTrue(windows(wm).isEmpty());
    }

    @Test
    public void switchFromMainScreenShowsTriggersOrAsksForOverlay() throws InterruptedException {
        // the app has started with the switch off; both sides are configured
        prefs(app, false, true, true);
        // Overlays are refused so that turning the switch on has to ask for them.
        ShadowSettings.setCanDrawOverlays(false);
        // Created only, its ripple stopped: the endless dial and ripple never let the looper go idle
        // (with a duration scale of 0 the ripple and fade restart each other for ever).
        MainActivity main = Robolectric.buildActivity(MainActivity.class).create().get();
        main.cleanButton.stopAnimations();
        CompoundButton swipeSwitch = main.findViewById(R.id.main_swipe_switch);
        // The switch starts unchecked, matching the stored pref.
        assertFalse(swipeSwitch.isChecked());
        swipeSwitch.performClick();
        idle(10);
        assertTrue(windows(wm).isEmpty());
        // the guide, started last, above the system's overlay settings for this app
        Intent guide = shadowOf(app).getNextStartedActivity();
        assertEquals(RequestDrawOverActivity.class.getName(), guide.getComponent().getClassName());
        Intent settings = shadowOf(app).getNextStartedActivity();
        assertEquals(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, settings.getAction());
        // The settings intent targets this app's own package.
        assertEquals("package:" + app.getPackageName(), settings.getDataString());

        // once overlays are allowed the guide closes and the triggers are there, the switch untouched
        ActivityController<RequestDrawOverActivity> controller = Robolectric.buildActivity(RequestDrawOverActivity.class, guide).setup();
        ShadowSettings.setCanDrawOverlays(true);
        // Real sleeps are combined with looper idles, for at most 60 rounds of about 60 ms each,
        // so the guide has several seconds to notice the permission and finish.
        for (int i = 0; i < 60 && !controller.get().isFinishing(); i++) {
            Thread.sleep(50);
            idle(10);
        }
        assertTrue(controller.get().isFinishing());
        controller.pause().stop().destroy();
        // Both sides are configured, so the triggers are three per side.
        assertEquals(6, triggers().size());

        // Turning the switch off removes every window at once, with no idle needed, and stores the
        // switch as off.
        swipeSwitch.performClick();
        assertTrue(windows(wm).isEmpty());
        assertFalse(SwipeManager.isSwipeSwitchOn());
    }

    @Test
    public void closePathsRemoveMenuAndKeepTriggers() {
        // back key
        SwipeMainLayout menu = startAndOpen(app, wm);
        // Each close path first reopens the menu with the same fling, so every path is checked
        // from an open menu with its triggers in place.
        menu.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertClosed();
        // close button
        fling(SwipeManager.getInstance().triggerManager.leftTrigger, 200);
        idle(600);
        menuWindow(wm).findViewById(ViewIds.instruct_close_layout).performClick();
        assertClosed();
        // home / recent keys
        fling(SwipeManager.getInstance().triggerManager.leftTrigger, 200);
        idle(600);
        app.sendBroadcast(new Intent(Intent.ACTION_CLOSE_SYSTEM_DIALOGS));
        assertClosed();
        // screen off
        fling(SwipeManager.getInstance().triggerManager.leftTrigger, 200);
        idle(600);
        app.sendBroadcast(new Intent(Intent.ACTION_SCREEN_OFF));
        assertClosed();
        // incoming call
        fling(SwipeManager.getInstance().triggerManager.leftTrigger, 200);
        idle(600);
        app.sendBroadcast(new Intent(TelephonyManager.ACTION_PHONE_STATE_CHANGED)
                .putExtra(TelephonyManager.EXTRA_STATE, TelephonyManager.EXTRA_STATE_RINGING));
        assertClosed();
    }

    @Test
    public void closeSendsPlaceholderCloseBroadcast() {
        startAndOpen(app, wm);
        // EmptyActivity is set up after the menu opened, while the placeholder still reports
        // showing.
        EmptyActivity activity = org.robolectric.Robolectric.buildActivity(EmptyActivity.class).setup().get();
        assertTrue(EmptyActivity.showing);
        // Closing with true must remove the menu and also finish the placeholder activity.
        SwipeManager.getInstance().hideFullScreen(true);
        assertClosed();
        assertTrue(activity.isFinishing());
    }
}
