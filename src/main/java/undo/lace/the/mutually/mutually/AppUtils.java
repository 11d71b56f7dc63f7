package undo.lace.the.mutually.mutually;

import android.content.SharedPreferences;

public class AppUtils {

    /**
     * Stores a Long, Integer, Boolean, Float or String value under the key.
     */
    public static void putPreference(String key, Object value) {
        SharedPreferences.Editor editor = AppPreferences.get().edit();
        if (value instanceof Long) {
            editor.putLong(key, (Long) value);
        } else if (value instanceof Integer) {
            editor.putInt(key, (Integer) value);
        } else if (value instanceof Boolean) {
            editor.putBoolean(key, (Boolean) value);
        } else if (value instanceof Float) {
            editor.putFloat(key, (Float) value);
        } else {
            editor.putString(key, String.valueOf(value));
        }
        editor.apply();
    }
}
