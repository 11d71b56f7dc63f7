/*
 * Each call builds the provider URI afresh and sends one named method with no argument and no
 * extras.
 */
package exquisite.shoes.undo.the;

import android.net.Uri;

import com.ellalor.app.framework.HSApplication;

import exquisite.artfully.eight.RemoteCalls;

/** Starts and stops the analytics session with the app session (through the AnalyticsProvider). */
public class SessionHelper {

    public static Uri analyticsUri() {
        return Uri.parse("content://" + HSApplication.context.getPackageName() + ".analytics");
    }

    public static void onSessionStart() {
        RemoteCalls.call(analyticsUri(), "METHOD_START", null, null);
    }

    public static void onSessionEnd() {
        RemoteCalls.call(analyticsUri(), "METHOD_STOP", null, null);
    }
}
