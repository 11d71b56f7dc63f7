/*
 * Checks the session tracking that activity lifecycles drive under Robolectric. Started activities
 * raise SessionManager's activity count, and the first one opens a session. Stopping the last one
 * schedules an end alarm through AlarmManager. Each test drives activity controllers, then reads
 * the singleton's fields, the shadow alarm queue, the application's sent broadcasts, the
 * preference store and AnalyticsTracker's recorded calls. The test application's onCreate clears
 * the singleton and the tracker's call list, so every test method starts again at session id 1
 * with empty counts.
 */
package exquisite.shoes.undo.lace.lace;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.app.AlarmManager;
import android.os.Looper;
import android.os.SystemClock;


import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlarmManager;

import exquisite.shoes.undo.the.AnalyticsTracker;
import lib.commons.core.utils.PreferenceStore;

@RunWith(RobolectricTestRunner.class)
public class SessionManagerTest {

    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * Keeps only the session broadcasts, each as its action followed by its session id extra, for
     * example "hs.app.session.SESSION_START 1". A missing extra shows as -1. Other broadcasts are
     * skipped, so unrelated intents cannot upset the list comparison.
     */
    private List<String> sessionBroadcasts() {
        List<String> actions = new ArrayList<>();
        for (Intent intent : shadowOf(app).getBroadcastIntents()) {
            if (intent.getAction().startsWith("hs.app.session.SESSION_")) {
                actions.add(intent.getAction() + " " + intent.getIntExtra("hs.app.session.SESSION_ID", -1));
            }
        }
        return actions;
    }

    @Test
    public void twoActivitiesMakeOneSessionThatTheEndAlarmEnds() {
        ActivityController<Activity> first = Robolectric.buildActivity(Activity.class).setup();
        ActivityController<Activity> second = Robolectric.buildActivity(Activity.class).setup();
        SessionManager session = SessionManager.getInstance();
        // Two set-up activities count as two while the id stays 1, so the second start joins the
        // running session instead of opening another.
        assertEquals(2, session.activityCount);
        assertEquals(1, session.sessionId);
        assertTrue(session.sessionActive);

        first.pause().stop();
        second.pause().stop();
        // Stopping both brings the count to zero, but the session stays active until the end alarm
        // fires.
        assertEquals(0, session.activityCount);
        assertTrue(session.sessionActive);

        // The end alarm is set for the configured timeout (10 s in the shipped config).
        ShadowAlarmManager alarms = shadowOf(app.getSystemService(AlarmManager.class));
        ShadowAlarmManager.ScheduledAlarm alarm = alarms.peekNextScheduledAlarm();
        // The expected trigger is elapsed realtime plus 10000 ms, because Robolectric's clock does
        // not move between the stops and this check.
        assertEquals(SystemClock.elapsedRealtime() + 10000, alarm.getTriggerAtMs());
        alarms.fireAlarm(alarm);
        // Firing only hands the alarm's intent to the main looper, so it is idled before the
        // session flag is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(session.sessionActive);

        PreferenceStore store = new PreferenceStore(app);
        // One ended session adds one to the stored total and stores a nonzero end time.
        assertEquals(1, store.getInt("hs.app.session.total_session_count", 0));
        assertTrue(store.getLong("hs.app.session.last_session_end_time", 0) > 0);
        assertEquals(Arrays.asList("hs.app.session.SESSION_START 1", "hs.app.session.SESSION_END 1"),
                sessionBroadcasts());
        // The tracker saw exactly one start and one stop, in that order.
        assertArrayEquals(new String[]{"start", "stop"}, AnalyticsTracker.calls.toArray());
    }

    @Test
    public void returningBeforeTheTimeoutKeepsTheSessionAndBackEndsItAtOnce() {
        ActivityController<Activity> first = Robolectric.buildActivity(Activity.class).setup();
        first.pause().stop();
        ShadowAlarmManager alarms = shadowOf(app.getSystemService(AlarmManager.class));
        // Stopping the only activity leaves one pending end alarm, and restarting before it fires
        // removes it from the queue.
        assertEquals(1, alarms.getScheduledAlarms().size());
        first.restart().resume();
        assertTrue(alarms.getScheduledAlarms().isEmpty());
        SessionManager session = SessionManager.getInstance();
        assertTrue(session.sessionActive);

        // Leaving the last activity by back (it finishes) ends the session without the alarm.
        first.get().finish();
        first.pause().stop();

        // Finishing before the stop ends the session at once, keeps id 1 and leaves no alarm to
        // fire later.
        assertFalse(session.sessionActive);
        assertEquals(1, session.sessionId);
        assertTrue(alarms.getScheduledAlarms().isEmpty());
    }

    @Test
    public void homeKeyEndsTheSessionWhenTheLastActivityStops() {
        ActivityController<Activity> first = Robolectric.buildActivity(Activity.class).setup();
        // The home-key broadcast reaches its receiver only when the main looper idles, so it is
        // idled here, before the last activity stops.
        app.sendBroadcast(new Intent(Intent.ACTION_CLOSE_SYSTEM_DIALOGS).putExtra("reason", "homekey"));
        shadowOf(Looper.getMainLooper()).idle();
        first.pause().stop();
        assertFalse(SessionManager.getInstance().sessionActive);

        // The next start is a new session with the next id.
        first.restart();
        assertEquals(2, SessionManager.getInstance().sessionId);
    }
}
