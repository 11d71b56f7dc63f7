/*
 * Looks up the default shared preferences through the application context on every call, so all
 * callers use one store.
 */
package undo.lace.the.mutually.mutually;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.ellalor.app.framework.HSApplication;

/**
 * The app's one preferences file; PrefsUtil and AppUtils write through it.
 */
public class AppPreferences {

    public static SharedPreferences get() {
        return PreferenceManager.getDefaultSharedPreferences(HSApplication.context);
    }
}
