/*
 * Writes one int under the given key into AppPreferences with a single edit that is applied, not
 * committed.
 */
package storage.data.local.prefs.util;

import undo.lace.the.mutually.mutually.AppPreferences;

public class PrefsUtil {

    public static void putInt(String key, int value) {
        AppPreferences.get().edit().putInt(key, value).apply();
    }
}
