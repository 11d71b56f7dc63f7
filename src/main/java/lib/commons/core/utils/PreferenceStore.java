/*
 * Wraps one SharedPreferences file named at construction, with int, long and string access done in
 * the calling process through apply. Each call looks the file up again from the context, so the
 * store holds no SharedPreferences of its own. getContentUri gives the URI that reaches
 * PreferenceProvider, and checkUsage only logs.
 */
package lib.commons.core.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.Uri;
import android.util.Log;

/**
 * Reads and writes one preference file. Floats go through {@link PreferenceProvider}, whose
 * content URI {@link #getContentUri} gives.
 */
public class PreferenceStore {
    public String fileName;
    public Context context;

    /** The app's default preference file. */
    public PreferenceStore(Context context) {
        // The default file name is the package name plus _preferences, so package a.b uses
        // a.b_preferences.
        this(context, context.getPackageName() + "_preferences");
    }

    public PreferenceStore(Context context, String fileName) {
        this.context = context;
        this.fileName = fileName;
    }

    public static Uri getContentUri(Context context) {
        return Uri.parse("content://" + context.getPackageName() + PreferenceProvider.AUTHORITY_SUFFIX);
    }

    /**
     * Looked up on every call; the platform caches the instance per file name, so the file is not
     * reread each time.
     */
    private SharedPreferences prefs() {
        return context.getSharedPreferences(fileName, Context.MODE_PRIVATE);
    }

    /** Logs the message as a warning about the file when warn is set. */
    public void checkUsage(String fileName, boolean warn, String message) {
        // The fileName parameter shadows the field, and the parameter is what gets logged.
        if (warn) {
            Log.w("PreferenceStore", fileName + ": " + message);
        }
    }

    public int getInt(String key, int defaultValue) {
        return prefs().getInt(key, defaultValue);
    }

    public void putInt(String key, int value) {
        // apply returns before the write reaches disk, but a read right afterwards already sees
        // the new value in memory.
        prefs().edit().putInt(key, value).apply();
    }

    public long getLong(String key, long defaultValue) {
        return prefs().getLong(key, defaultValue);
    }

    public void putLong(String key, long value) {
        prefs().edit().putLong(key, value).apply();
    }

    public void putString(String key, String value) {
        prefs().edit().putString(key, value).apply();
    }
}
