/*
 * Declares the flags read from FlagStore, with their keys and defaults. For example,
 * useAdmobVolley reads false until its key is given a value.
 */
package exquisite.mutually.the.undo.artistically.undo;

import android.content.Context;

/** The SDK flags these classes read. Without a flag service they keep their defaults. */
public final class Flags {
    public static final Flag<Boolean> useAdmobVolley = new Flag<>("gads:use_admob_volley", false);
    public static final Flag<String> WEB_VIEW_SETTING = new Flag<>("gads:web_view_setting", "");

    public static void initialize(Context context) {
    }
}
