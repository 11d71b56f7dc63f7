/*
 * Static helpers that use HSApplication.context, so they need the application's onCreate to have
 * run. Provider calls turn every exception into null, and version reads fall back when the package
 * can't be read.
 */
package exquisite.artfully.eight;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;

import com.ellalor.app.framework.HSApplication;

import exquisite.shoes.undo.lace.lace.SessionManager;

/**
 * Calls into the app's content providers, reads the app's version, and hands activity starts and
 * stops to the session tracker.
 */
public class RemoteCalls {

    /** The provider's answer, or null when the call fails. */
    public static Bundle call(Context context, Uri uri, String method, String arg, Bundle extras) {
        // ContentResolver.call throws when no provider matches the URI. That and any other failure
        // becomes null, the same as a null answer from the provider.
        try {
            return context.getContentResolver().call(uri, method, arg, extras);
        } catch (Exception e) {
            return null;
        }
    }

    public static Bundle call(Uri uri, String method, String arg, Bundle extras) {
        return call(HSApplication.context, uri, method, arg, extras);
    }

    private static PackageInfo packageInfo() {
        try {
            return HSApplication.context.getPackageManager()
                    .getPackageInfo(HSApplication.context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }

    public static int getAppVersionCode() {
        PackageInfo info = packageInfo();
        // -1 marks a package that could not be read; getAppVersion uses an empty string for the
        // same case.
        return info != null ? info.versionCode : -1;
    }

    public static String getAppVersion() {
        PackageInfo info = packageInfo();
        return info != null ? info.versionName : "";
    }

    /** An activity was started. */
    public static void syncActivity(Activity activity) {
        SessionManager.getInstance().onActivityStart(activity);
    }

    /** An activity was stopped; canceled when it was left by back. */
    public static void syncActivity(Activity activity, boolean canceled) {
        SessionManager.getInstance().onActivityStop(canceled);
    }
}
