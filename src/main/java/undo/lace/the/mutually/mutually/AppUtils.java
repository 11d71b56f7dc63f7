/*
 * Resolves string resources through the application context and stores single preference values.
 */
package undo.lace.the.mutually.mutually;

import android.content.SharedPreferences;

import com.ellalor.app.framework.HSApplication;

public class AppUtils {

    public static String getString(int resId) {
        return HSApplication.context.getString(resId);
    }

    public static void putPreference(String key, Object value) {
        SharedPreferences.Editor editor = AppPreferences.get().edit();
        // Only Long keeps its type; every other value, Integer and Boolean included, is stored as
        // a string, and null is stored as "null".
        if (value instanceof Long) {
            editor.putLong(key, (Long) value);
        } else {
            editor.putString(key, String.valueOf(value));
        }
        // apply() writes to disk in the background, so a failed write is not reported to the
        // caller.
        editor.apply();
    }
}
