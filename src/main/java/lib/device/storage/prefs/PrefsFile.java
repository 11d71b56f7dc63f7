/*
 * Opens one SharedPreferences file at construction and offers boolean reads and writes on it.
 */
package lib.device.storage.prefs;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * One named preferences file.
 */
public class PrefsFile {
    public final SharedPreferences prefs;

    public PrefsFile(Context context, String name) {
        prefs = context.getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    public boolean getBoolean(String key, boolean defaultValue) {
        return prefs.getBoolean(key, defaultValue);
    }

    public void putBoolean(String key, boolean value) {
        // apply writes asynchronously, but the in-memory value changes at once.
        prefs.edit().putBoolean(key, value).apply();
    }
}
