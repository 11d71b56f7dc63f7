/*
 * Wraps one private SharedPreferences file in a process-wide singleton built on the application
 * context. initialize must run once before getInstance, which throws while no instance exists;
 * initialize throws if run again, and init returns the existing instance or creates it. Settings
 * are booleans with their own defaults, and the favorites list is stored as one comma-joined
 * string.
 */
package exquisite.artfully.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

public class SwipeSharedPref {

    public static final String PREF_SLIDE_SWITCH = "swipe_switch";

    public static final String PREF_TRIGGER_BOTTOM_RIGHT = "bottom_right_trigger";
    public static final String PREF_TRIGGER_BOTTOM_LEFT = "bottom_left_trigger";

    public static final String PREF_FAVORITE_ITEMS = "favorite_items";
    public SharedPreferences prefs;

    public SwipeSharedPref(Context context) {
        prefs = context.getSharedPreferences("DuSwipeSharedPref", Context.MODE_PRIVATE);
    }

    public static SwipeSharedPref instance;

    public static SwipeSharedPref getInstance() {
        if (instance == null) {
            throw new RuntimeException("DuSwipeSharedPref not initialized");
        }

        return instance;
    }

    public static SwipeSharedPref initialize(Context context) {
        if (instance != null) {
            throw new RuntimeException("DuSwipeSharedPref has already been initialized");
        }

        // The application context keeps the singleton from holding on to a short-lived context.
        instance = new SwipeSharedPref(context.getApplicationContext());
        return instance;
    }

    /**
     * Returns the existing instance, so every part of the swipe feature may call it.
     */
    public static SwipeSharedPref init(Context context) {
        return instance != null ? instance : initialize(context);
    }

    public static String toCsv(Collection<String> values) {
        if (values == null) {
            return null;
        }
        StringBuilder sb = new StringBuilder();
        Iterator<String> iter = values.iterator();
        while (iter.hasNext()) {
            sb.append(iter.next());
            sb.append(",");
        }
        // Drops the trailing comma, so a and b give a,b; an empty collection gives an empty string
        // and null gives null.
        return sb.length() > 0 ? sb.substring(0, sb.length() - 1) : sb.toString();
    }

    public static List<String> fromCsv(String csv) {
        List<String> list = new ArrayList<String>();
        if (TextUtils.isEmpty(csv)) {
            return list;
        }
        // split drops trailing empty pieces: a,,b gives a, an empty string and b, while a, gives
        // only a.
        String[] chunks = csv.split(",");
        for (String chunk : chunks) {
            list.add(chunk);
        }
        return list;
    }

    public boolean isBottomRightTriggerOn() {
        // Both bottom triggers default to on while nothing is stored.
        return prefs.getBoolean(PREF_TRIGGER_BOTTOM_RIGHT, true);
    }

    public boolean isBottomLeftTriggerOn() {
        return prefs.getBoolean(PREF_TRIGGER_BOTTOM_LEFT, true);
    }

    /**
     * The left and right switches read the bottom trigger keys, so each pair shares one stored
     * value.
     */
    public boolean isLeftEnabled() {
        return isBottomLeftTriggerOn();
    }

    public boolean isRightEnabled() {
        return isBottomRightTriggerOn();
    }

    public void setSwipeSwitch(boolean on) {
        // apply writes to disk in the background while the new value is readable in memory at
        // once.
        prefs.edit().putBoolean(PREF_SLIDE_SWITCH, on).apply();
    }

    public boolean isSwipeSwitchOn() {
        // The swipe switch defaults to off, unlike the triggers.
        return prefs.getBoolean(PREF_SLIDE_SWITCH, false);
    }

    public List<String> getFavoriteItems() {
        String csv = prefs.getString(PREF_FAVORITE_ITEMS, null);
        return fromCsv(csv);
    }

    public void setFavoriteItems(List<String> items) {
        // A null list stores null, which reads back as an empty list.
        prefs.edit().putString(PREF_FAVORITE_ITEMS, toCsv(items)).apply();
    }
}
