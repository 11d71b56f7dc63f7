/*
 * Tracks foreground sessions by counting started activities. The first start opens a session; the
 * last stop either ends it at once (home-key flag or canceled) or sets an alarm for a pending-end
 * broadcast after a remotely configured timeout. The session count, first start time, last end
 * time and total usage are persisted through PreferenceStore, with usage going through remote
 * float calls. Start and end are announced by package-scoped broadcasts and content URI
 * notifications. A start that happens while broadcasts are disabled is held and sent by
 * setBroadcastsEnabled. SystemDialogState carries the home-key flag and the dialog receiver.
 */
package exquisite.shoes.undo.lace.lace;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.SystemClock;
import android.util.Log;

import com.ellalor.app.framework.HSApplication;

import exquisite.artfully.eight.RemoteCalls;
import exquisite.shoes.the.artistically.AppLogger;
import lib.commons.core.utils.PreferenceStore;
import lib.commons.core.utils.VersionInfo;
import exquisite.shoes.the.the.RemoteOptions;
import exquisite.shoes.undo.the.SessionHelper;
import lib.text.strings.builder.KeyBuilder;

public class SessionManager {
    private static final String TAG = "SessionMgr";

    /**
     * Created once by getInstance under the class lock, using the application context.
     */
    public static SessionManager instance = null;
    public Context context;

    public AlarmManager alarmManager;
    /**
     * The same PendingIntent object is used both to set and to cancel the alarm, so a cancel
     * matches whatever was scheduled.
     */
    public PendingIntent endIntent;

    /**
     * Number of activities started and not yet stopped; onActivityStop clamps it at zero.
     */
    public int activityCount;

    /**
     * One more than the persisted total session count; e.g. a stored count of 4 gives id 5, and 5
     * is written back.
     */
    public int sessionId;
    public long sessionStartMillis;
    public long firstSessionStartTime;
    public long lastSessionEndTime;
    /**
     * Running total across all sessions, loaded in the constructor and increased by each
     * saveSessionInfo.
     */
    public float totalUsageSeconds; // in seconds
    /**
     * Guards startSession and endSession so that a repeated start or end only logs a warning.
     */
    public boolean sessionActive;
    public SystemDialogState dialogState;
    public boolean versionInfoSaved;

    /**
     * Non-null marks a start that happened while broadcasts were disabled and has not yet been
     * announced.
     */
    public Object pendingStart = null;
    public Boolean broadcastsEnabled = true;


    public static SessionManager getInstance() {
        synchronized (SessionManager.class) {
            if (instance == null) {
                instance = new SessionManager(HSApplication.appContext);
            }
            return instance;
        }
    }

    public SessionManager(Context context) {
        sessionActive = false;
        this.context = context;
        // Zero means no session has started yet; startSession treats any value of zero or less as
        // unset.
        firstSessionStartTime = new PreferenceStore(context).getLong("hs.app.session.first_session_start_time", 0L);
        lastSessionEndTime = new PreferenceStore(context).getLong("hs.app.session.last_session_end_time", 0L);
        PreferenceStore store = new PreferenceStore(context);
        store.checkUsage(store.fileName, true, "should use getFloat() instead");
        // Total usage is read through a remote METHOD_GET_FLOAT call on the store's content URI; a
        // null result falls back to 0.
        Bundle arg = new Bundle();
        arg.putString("EXTRA_FILE_NAME", store.fileName);
        arg.putString("EXTRA_KEY", "hs.app.session.total_usage_seconds");
        arg.putFloat("EXTRA_DEFAULT_VALUE", 0.0F);
        Context storeContext = store.context;
        Bundle result = RemoteCalls.call(storeContext, PreferenceStore.getContentUri(storeContext),
                "METHOD_GET_FLOAT", null, arg);
        totalUsageSeconds = result != null ? result.getFloat("EXTRA_VALUE", 0.0F) : 0.0F;
        dialogState = new SystemDialogState(context);
        alarmManager = (AlarmManager)context.getSystemService(Context.ALARM_SERVICE);

        // Restricted to this app's package. Request code 0 and no flags mean a later getBroadcast
        // with an equal intent returns the same PendingIntent.
        Intent endIntentIn = new Intent("hs.app.session.PENDING_SESSION_END");
        endIntentIn.setPackage(context.getPackageName());
        endIntent = PendingIntent.getBroadcast(context, 0, endIntentIn, 0);
    }

    /**
     * A pending end alarm is cancelled first, so coming back within the timeout keeps the session;
     * e.g. a stop, then a start 4 s later with a 10 s timeout, and the alarm never fires.
     */
    public synchronized void onActivityStart(Activity a) {
        AppLogger.log(Log.DEBUG, TAG,
                "onActivityStart(), start," +
                        " activity = " + a +
                        ", thread id = " + Thread.currentThread().getId());

        alarmManager.cancel(endIntent);

        // On the step from 0 to 1 the home-key flag is reset and a receiver is registered on the
        // application context with the close-system-dialogs filter.
        if (activityCount == 0) {
            dialogState.homeKeyPressed = false;
            if (dialogState.receiver == null) {
                dialogState.receiver =  new SystemDialogReceiver(dialogState);
            }
            dialogState.context.getApplicationContext().registerReceiver(
                    dialogState.receiver,
                    dialogState.closeDialogFilter);

            AppLogger.log(Log.DEBUG, TAG, "onActivityStart(), application goes to front, " +
                    "current time: " + SystemClock.elapsedRealtime() +
                    ", thread id = " + Thread.currentThread().getId());

            // If the earlier session is still active because its end alarm was cancelled,
            // startSession only logs a duplicate warning and that session continues.
            startSession();
        }

        activityCount++;
        AppLogger.log(Log.DEBUG, TAG,
                "onActivityStart(), end(), activityCounter = " + activityCount +
                        ", thread id = " + Thread.currentThread().getId());
    }

    public synchronized void onActivityStop(boolean canceled) {
        AppLogger.log(Log.DEBUG, TAG,
                "onActivityStop(), start, " +
                        "activity counter = " + activityCount +
                        ", thread id = " + Thread.currentThread().getId());

        // Clamping stops an unmatched stop from leaving the count at -1; otherwise the next start
        // would not see 0 and would not open a session.
        activityCount--;
        if (activityCount < 0) {
            activityCount = 0;
            AppLogger.log(Log.ERROR, TAG, "ERROR: activity count < 0 !!!");
        }

        if (activityCount == 0) {
            // The receiver is unregistered at the last stop; an IllegalArgumentException from an
            // unregistered receiver is caught, and the field is nulled so the next start creates a
            // fresh one.
            if (dialogState.receiver != null) {
                try {
                    dialogState.context.getApplicationContext(). unregisterReceiver(
                            dialogState.receiver);
                } catch (IllegalArgumentException e) {
                    e.printStackTrace();
                }
                dialogState.receiver = null;
            }

            if (dialogState.homeKeyPressed || canceled) {
                endSession();
            } else {
                try {
                    // The timeout comes from System/SessionEndConfig/Timeout, default 10. E.g. 10
                    // sets the alarm at elapsedRealtime + 10000 ms, and the wakeup type fires it
                    // even while the device sleeps.
                    int timeoutSeconds = RemoteOptions.getInt(
                            10, new String[]{"System", "SessionEndConfig", "Timeout"});
                    alarmManager.set(
                            AlarmManager.ELAPSED_REALTIME_WAKEUP,
                            SystemClock.elapsedRealtime() + timeoutSeconds * 1000,
                            endIntent);
                } catch (Exception e) {
                    // ignore
                }
            }
        }

        AppLogger.log(Log.DEBUG, TAG,
                "onActivityStop(), end, activityCounter = " + activityCount +
                        ", isHomeKeyPressed = " + dialogState.homeKeyPressed +
                        ", isBackPressed = " + canceled +
                        ", thread id = " + Thread.currentThread().getId());
    }

    /**
     * Runs under the instance lock when called from onActivityStart; the inner synchronized block
     * covers only the announcement step.
     */
    public final void startSession() {
        if (sessionActive) {
            AppLogger.log(Log.WARN, TAG,
                    KeyBuilder.start("startSession(), duplicated session START!, thread id = ")
                            .append(Thread.currentThread().getId()).toString());
            return;
        }
        sessionActive = true;
        AppLogger.log(Log.DEBUG, TAG,
                KeyBuilder.start("startSession(), start, thread id = ")
                        .append(Thread.currentThread().getId()).toString());
        sessionStartMillis = System.currentTimeMillis();
        // The incremented count is written back at once, so each start consumes a new id even if
        // the session is never announced.
        sessionId = new PreferenceStore(context).getInt("hs.app.session.total_session_count", 0) + 1;
        new PreferenceStore(context).putInt("hs.app.session.total_session_count", sessionId);
        AppLogger.log(Log.DEBUG, TAG, "loadSessionInfo(), session id = " + sessionId);

        // Recorded only for the first session ever; later starts leave the persisted value alone.
        if (firstSessionStartTime <= 0L) {
            firstSessionStartTime = sessionStartMillis;
            new PreferenceStore(context).putLong("hs.app.session.first_session_start_time", firstSessionStartTime);
        }

        SessionHelper.onSessionStart();

        synchronized (this) {
            if (broadcastsEnabled) {
                String eventName = "hs.app.session.SESSION_START";
                AppLogger.log(Log.DEBUG, TAG, "startSession(), " +
                        "notify session start, action: " + eventName);
                Intent intent = new Intent(eventName);
                intent.setPackage(context.getPackageName());
                intent.putExtra("hs.app.session.SESSION_ID", sessionId);

                // FLAG_RECEIVER_FOREGROUND lets receivers run at foreground priority, so the start
                // is delivered promptly.
                intent.addFlags(Intent.FLAG_RECEIVER_FOREGROUND);
                context.sendBroadcast(intent);

                // The diverse start broadcast is sent only while the remote flag is false, which
                // is its default.
                if (!RemoteOptions.getBoolean(
                        false, new String[]{"libCommons", "DiverseSession", "AppManageDiverseSession"})) {
                    Intent diverseIntent = new Intent("hs.diverse.session.SESSION_START");
                    diverseIntent.setPackage(context.getPackageName());
                    diverseIntent.addFlags(Intent.FLAG_RECEIVER_FOREGROUND);
                    context.sendBroadcast(diverseIntent);
                }

                context.getContentResolver().notifyChange(
                        Uri.parse("content://" + context.getPackageName() + ".framework_session/start")
                                .buildUpon()
                                .appendEncodedPath(String.valueOf(sessionId))
                                .build(),
                        null
                );

                // Cleared after a sent start so setBroadcastsEnabled does not announce the start a
                // second time.
                pendingStart = null;
            } else {
                // broadcasts are disabled: remember the start so that
                // setBroadcastsEnabled(true) can send it later
                pendingStart = new Object();
            }
        }
        AppLogger.log(Log.DEBUG, TAG,
                KeyBuilder.start("startSession(), stop, thread id = ")
                        .append(Thread.currentThread().getId()).toString());
    }

    public final void saveSessionInfo() {
        long end = System.currentTimeMillis();
        // The division is on longs before the float conversion, so fractions of a second are
        // dropped; e.g. 2500 ms adds 2.0 s.
        float sessionDuration = (end - sessionStartMillis) / 1000L;
        totalUsageSeconds += sessionDuration;
        PreferenceStore store = new PreferenceStore(context);
        float usageSeconds = totalUsageSeconds;
        store.checkUsage(store.fileName, true, "should use putFloat() instead");
        Bundle arg = new Bundle();
        arg.putString("EXTRA_FILE_NAME", store.fileName);
        arg.putString("EXTRA_KEY", "hs.app.session.total_usage_seconds");
        arg.putFloat("EXTRA_VALUE", usageSeconds);
        Context storeContext = store.context;
        // Written through remote METHOD_PUT_FLOAT with the same file name and key that the
        // constructor reads back.
        RemoteCalls.call(storeContext, PreferenceStore.getContentUri(storeContext), "METHOD_PUT_FLOAT", null, arg);

        lastSessionEndTime = end;
        new PreferenceStore(context).putLong("hs.app.session.last_session_end_time", end);
        AppLogger.log(Log.DEBUG, TAG, "saveSessionInfo()" +
                ", totalUsageMillis: " + totalUsageSeconds +
                ", sessionDuration:" + sessionDuration);

        // Version info is written once per SessionManager instance, at its first save.
        if (!versionInfoSaved) {
            VersionInfo versionInfo = new VersionInfo();
            versionInfo.appVersionCode = RemoteCalls.getAppVersionCode();
            versionInfo.appVersion = RemoteCalls.getAppVersion();
            versionInfo.osVersion = Build.VERSION.RELEASE;
            new PreferenceStore(context).putString("hs.app.session.LAST_VERSION_INFO", versionInfo.toString());
            versionInfoSaved = true;
        }
    }

    /**
     * Only a switch from disabled to enabled with a held start sends anything. It uses the current
     * sessionId and sends no content URI notification.
     */
    public void setBroadcastsEnabled(boolean enabled) {
        synchronized (this) {
            if (!broadcastsEnabled) {
                if (enabled) {
                    if (pendingStart != null) {
                        String eventName = "hs.app.session.SESSION_START";
                        AppLogger.log(Log.DEBUG, TAG, "notify session start, action: " + eventName);
                        Intent intent = new Intent(eventName);
                        intent.setPackage(context.getPackageName());
                        intent.addFlags(Intent.FLAG_RECEIVER_FOREGROUND);
                        intent.putExtra("hs.app.session.SESSION_ID", sessionId);
                        context.sendBroadcast(intent);

                        if (!RemoteOptions.getBoolean(
                                false, new String[]{"libCommons", "DiverseSession", "AppManageDiverseSession"})) {
                            Intent diverseIntent = new Intent("hs.diverse.session.SESSION_START");
                            diverseIntent.setPackage(context.getPackageName());
                            diverseIntent.addFlags(Intent.FLAG_RECEIVER_FOREGROUND);
                            context.sendBroadcast(diverseIntent);
                        }

                        pendingStart = null;
                    }
                }
            }

            // Assigned last so that the check above reads the old value.
            broadcastsEnabled = enabled;
        }
    }

    /**
     * Resets the count and ends the session; one that has already ended is not ended again.
     */
    public synchronized void forceEndSession() {
        AppLogger.log(Log.DEBUG, TAG, "forceEndSession()");
        activityCount = 0;
        endSession();
    }

    /**
     * Saving and clearing sessionActive happen before the announcement, so a re-entrant end while
     * broadcasting only logs a duplicate warning.
     */
    public synchronized void endSession() {
        if (sessionActive) {
            AppLogger.log(Log.DEBUG, TAG, "endSession(), start, " +
                    "thread id = " + Thread.currentThread().getId());
            saveSessionInfo();
            SessionHelper.onSessionEnd();
            sessionActive = false;

            synchronized (this) {
                if (broadcastsEnabled) {
                    String eventName = "hs.app.session.SESSION_END";
                    AppLogger.log(Log.DEBUG, TAG, "endSession(), " +
                            "notify session end, event: " + eventName);
                    Intent intent = new Intent(eventName);
                    intent.setPackage(context.getPackageName());
                    intent.putExtra("hs.app.session.SESSION_ID", sessionId);

                    intent.addFlags(Intent.FLAG_RECEIVER_FOREGROUND);
                    context.sendBroadcast(intent);

                    if (!RemoteOptions.getBoolean(
                            false, new String[]{"libCommons", "DiverseSession", "AppManageDiverseSession"})) {
                        Intent diverseIntent = new Intent("hs.diverse.session.SESSION_END");
                        diverseIntent.setPackage(context.getPackageName());
                        diverseIntent.addFlags(Intent.FLAG_RECEIVER_FOREGROUND);
                        context.sendBroadcast(diverseIntent);
                    }

                    context.getContentResolver().notifyChange(
                        Uri.parse("content://" + context.getPackageName() + ".framework_session/end")
                            .buildUpon()
                            .appendEncodedPath(String.valueOf(sessionId))
                            .build(),
                        null
                    );
                }
                // Cleared even when broadcasts are disabled, so a session that started and ended
                // while disabled is never announced later.
                pendingStart = null;
            }

            // Cancels any pending end alarm so it cannot fire after an immediate end.
            alarmManager.cancel(endIntent);
            AppLogger.log(Log.DEBUG, TAG, "endSession(), stop, " +
                    "thread id = " + Thread.currentThread().getId());

        } else {
            // Reached e.g. when the end alarm path runs after forceEndSession has already closed
            // the session.
            AppLogger.log(Log.WARN, TAG, "endSession(), duplicated session END!");
        }
    }

}
