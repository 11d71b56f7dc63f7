/*
 * Reads and writes one preference key, last_junk_clean_time, which holds wall-clock milliseconds.
 */
package history.core.base.util;

import undo.lace.the.mutually.mutually.AppPreferences;

/**
 * When the junk clean last ran; a clean within the last five minutes counts as recent.
 */
public class CleanHistory {
    public static final long RECENT_MILLIS = 5 * 60 * 1000L;

    public static boolean isCleanedRecently() {
        long last = AppPreferences.get().getLong("last_junk_clean_time", 0L);
        // 0 means never cleaned. Example: cleaned 200000 ms ago, and 200000 < 300000, so it is
        // recent; a clock moved back gives a negative gap, which also counts as recent.
        return last > 0 && System.currentTimeMillis() - last < RECENT_MILLIS;
    }

    public static void recordClean() {
        AppPreferences.get().edit().putLong("last_junk_clean_time", System.currentTimeMillis()).apply();
    }
}
