/*
 * Covers the usage-access guide. PermissionActivity opens the usage access settings and, after a
 * delay, an intro overlay. When the user comes back, it opens PermissionPromptActivity only if
 * access is still missing. The prompt shakes on touch, and its button leads back to
 * PermissionActivity. The tests read package-visible fields such as handler, timer and the
 * animating flag, to stop delayed work or to see state that no view shows.
 */
package lemon.kettle.tea.cup.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.AppOpsManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.os.Process;
import android.os.SystemClock;
import android.provider.Settings;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.widget.TextView;

import casually.undo.undo.undo.lace.PromptAnimationListener;
import lemon.kettle.tea.cup.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

import java.time.Duration;
import java.util.TimerTask;

@RunWith(RobolectricTestRunner.class)
public class PermissionGuideTest {

    @Test
    public void opensSettingsThenIntroThatBlinksAndStopsItsTimer() throws Exception {
        PermissionActivity permission = Robolectric.setupActivity(PermissionActivity.class);
        ShadowActivity shadow = shadowOf(permission);
        // The settings intent is the only one queued at once; the intro is started only after 500
        // ms of looper time.
        assertEquals(Settings.ACTION_USAGE_ACCESS_SETTINGS, shadow.getNextStartedActivity().getAction());
        assertNull(shadow.getNextStartedActivity());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        Intent intent = shadow.getNextStartedActivity();
        assertEquals(OutPermissionIntroActivity.class.getName(), intent.getComponent().getClassName());

        ActivityController<OutPermissionIntroActivity> controller =
                Robolectric.buildActivity(OutPermissionIntroActivity.class, intent).setup();
        OutPermissionIntroActivity intro = controller.get();
        assertEquals(intro.getString(R.string.permission_intro_title),
                ((TextView) intro.findViewById(R.id.intro_title)).getText().toString());
        // Unchecking the switch and resetting the animation puts the guide back at its start. The
        // loop then allows up to 60 rounds of 50 ms, about 3 s of real time, for the intro's timer
        // to check the switch again. The timer runs on its own thread, and its work reaches the
        // switch as the main looper is idled.
        intro.permissionSwitch.setChecked(false);
        intro.guideAnimation.reset();
        for (int i = 0; i < 60 && !intro.permissionSwitch.isChecked(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(intro.permissionSwitch.isChecked());
        assertTrue(intro.guideAnimation.hasStarted());

        controller.pause().stop().destroy();
        // Timer.schedule throws IllegalStateException once the timer is cancelled, so reaching
        // fail means destroy left the timer running.
        try {
            intro.timer.schedule(new TimerTask() {
                @Override
                public void run() {
                }
            }, 0);
            fail("timer still running after destroy");
        } catch (IllegalStateException expected) {
        }
    }

    @Test
    public void backFromSettingsShowsPromptOnlyWithoutAccess() {
        Context context = Robolectric.setupActivity(android.app.Activity.class);
        AppOpsManager appOps = (AppOpsManager) context.getSystemService(Context.APP_OPS_SERVICE);
        // The same flow runs once with access denied and once with it allowed.
        int[] modes = {AppOpsManager.MODE_IGNORED, AppOpsManager.MODE_ALLOWED};
        for (int mode : modes) {
            shadowOf(appOps).setMode(AppOpsManager.OPSTR_GET_USAGE_STATS, Process.myUid(),
                    context.getPackageName(), mode);
            ActivityController<PermissionActivity> controller =
                    Robolectric.buildActivity(PermissionActivity.class).setup();
            PermissionActivity permission = controller.get();
            // Removing the handler's callbacks drops the delayed intro, and clearing started
            // activities drops the settings intent. After that, the only intent seen comes from
            // the return.
            permission.handler.removeCallbacksAndMessages(null);
            shadowOf(permission).clearNextStartedActivities();
            // The stop, restart and resume cycle stands for coming back from the settings screen.
            controller.pause().stop().restart().start().resume();

            Intent next = shadowOf(permission).getNextStartedActivity();
            if (mode == AppOpsManager.MODE_ALLOWED) {
                assertNull(next);
            } else {
                assertEquals(PermissionPromptActivity.class.getName(), next.getComponent().getClassName());
            }
            // With or without access, the activity finishes after the return.
            assertTrue(permission.isFinishing());
        }
    }

    @Test
    public void promptShowsTitleShakesOnceAtATimeAndAsksAgain() {
        PermissionPromptActivity prompt = Robolectric.setupActivity(PermissionPromptActivity.class);
        assertEquals(prompt.getString(R.string.permission_prompt_title),
                ((TextView) ((ViewGroup) prompt.promptView).getChildAt(0)).getText().toString());
        // One down event at position (1, 1) is reused for every touch.
        MotionEvent down = MotionEvent.obtain(0, SystemClock.uptimeMillis(), MotionEvent.ACTION_DOWN, 1, 1, 0);

        // The first touch starts the shake and sets the flag. With the animation cleared, a second
        // touch while the flag is still set attaches nothing.
        prompt.onTouchEvent(down);
        assertTrue(prompt.animating.get());
        prompt.promptView.clearAnimation();
        prompt.onTouchEvent(down);
        assertNull(prompt.promptView.getAnimation());

        // Ending the animation through the listener clears the flag, so the next touch attaches
        // the same animation object again.
        new PromptAnimationListener(prompt, prompt.promptView).onAnimationEnd(prompt.promptAnimation);
        assertFalse(prompt.animating.get());
        prompt.onTouchEvent(down);
        assertSame(prompt.promptAnimation, prompt.promptView.getAnimation());

        // The button starts PermissionActivity again and finishes the prompt.
        prompt.findViewById(R.id.prompt_button).performClick();
        assertEquals(PermissionActivity.class.getName(),
                shadowOf(prompt).getNextStartedActivity().getComponent().getClassName());
        assertTrue(prompt.isFinishing());
    }
}
