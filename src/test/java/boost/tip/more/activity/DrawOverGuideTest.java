/*
 * Checks the overlay permission guide activity: while overlays are not allowed its timer flips the
 * demo switch on and starts the shake animation, a touch closes it, and once overlays are allowed
 * the next timer tick closes it.
 */
package boost.tip.more.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.widget.TextView;

import lemon.kettle.tea.cup.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowSettings;

@RunWith(RobolectricTestRunner.class)
public class DrawOverGuideTest {

    /** Lets the 1 s timer run until the switch is on or the guide closes (at most 3 s). */
    private static void waitTick(RequestDrawOverActivity guide) throws InterruptedException {
        // Stops early once the guide is finishing or the switch is on; 60 rounds of 50 ms give the
        // 3-second limit.
        for (int i = 0; i < 60 && !guide.isFinishing() && !guide.permissionSwitch.isChecked(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    @Test
    public void showsTitleBlinksWhileNotAllowedAndClosesOnTouch() throws Exception {
        // Overlays stay disallowed, so the timer's tick should animate the switch rather than
        // close the guide.
        ShadowSettings.setCanDrawOverlays(false);
        ActivityController<RequestDrawOverActivity> controller =
                Robolectric.buildActivity(RequestDrawOverActivity.class).setup();
        RequestDrawOverActivity guide = controller.get();
        assertEquals(guide.getString(R.string.permission_draw_over_title),
                ((TextView) guide.findViewById(R.id.permission_title)).getText().toString());
        // The switch and the animation are reset so that the assertions below see only what the
        // next tick does.
        guide.permissionSwitch.setChecked(false);
        guide.shakeAnim.reset();
        waitTick(guide);
        assertTrue(guide.permissionSwitch.isChecked());
        assertTrue(guide.shakeAnim.hasStarted());
        assertFalse(guide.isFinishing());

        // A single ACTION_DOWN anywhere on the activity is enough to close the guide.
        guide.onTouchEvent(MotionEvent.obtain(0, SystemClock.uptimeMillis(), MotionEvent.ACTION_DOWN, 1, 1, 0));
        assertTrue(guide.isFinishing());
        // The controller is driven through pause, stop and destroy so that the activity's timer
        // does not outlive the test.
        controller.pause().stop().destroy();
    }

    @Test
    public void closesOnceOverlaysAreAllowed() throws Exception {
        ShadowSettings.setCanDrawOverlays(false);
        RequestDrawOverActivity guide = Robolectric.setupActivity(RequestDrawOverActivity.class);
        // Permission is granted only after setup, so it is the timer tick that finds it and closes
        // the guide.
        ShadowSettings.setCanDrawOverlays(true);
        guide.permissionSwitch.setChecked(false);
        waitTick(guide);
        // The switch stays off, which shows the tick closed the guide instead of animating the
        // switch.
        assertFalse(guide.permissionSwitch.isChecked());
        assertTrue(guide.isFinishing());
    }
}
