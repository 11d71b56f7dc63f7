/*
 * Reads and writes the private "ad_prefs" preferences of the app context, fetched anew on each
 * call.
 */
package common.data.local.prefs.store;

import android.content.Context;
import android.content.SharedPreferences;

import boost.tip.more.WApplication;

/**
 * The ad layer's small preference store.
 */
public class PrefStore {
    private static SharedPreferences prefs() {
        return WApplication.appContext.getSharedPreferences("ad_prefs", Context.MODE_PRIVATE);
    }

    public static void put(String key, Object value) {
        SharedPreferences.Editor editor = prefs().edit();
        // Longs are stored as longs; anything else is stored as its String.valueOf text, so an
        // Integer 5 is saved as "5". Only keys written with a Long can be read back by getLong.
        if (value instanceof Long) {
            editor.putLong(key, (Long) value);
        } else {
            editor.putString(key, String.valueOf(value));
        }
        editor.apply();
    }

    public static long getLong(String key, long def) {
        return prefs().getLong(key, def);
    }
}
