/*
 * Reads remote config values through a content-provider call. Each getter puts a key path and a
 * default into a Bundle, then calls a named method on the RemoteConfigProvider URI through
 * RemoteCalls.call. It reads its answer from the result Bundle. A null result Bundle makes the
 * getter fall back to its default, or to an empty string for the restrict description.
 */
package exquisite.shoes.the.the;

import android.os.Bundle;

import com.ellalor.app.framework.HSApplication;
import com.ellalor.commons.config.RemoteConfigProvider;

import exquisite.artfully.eight.RemoteCalls;

public class RemoteOptions {

    public static String getRestrictUserDescription() {
        Bundle resultBundle = RemoteCalls.call(RemoteConfigProvider.createContentUri(HSApplication.context), "METHOD_GET_RESTRICT_USER_DESCRIPTION", null, null);
        // Returns "" instead of null when no Bundle comes back; a Bundle without the key still
        // yields null.
        if (resultBundle == null) {
            return "";
        }
        return resultBundle.getString("EXTRA_RESTRICT_USER_DESCRIPTION");
    }

    /**
     * Reads a boolean at the given key path from the remote config provider,
     * falling back to the default when the provider gives no result.
     */
    public static boolean getBoolean(boolean defaultValue, String... keys) {
        Bundle bundle = new Bundle();
        // The varargs keys go over as one string array, and the default goes with them.
        bundle.putStringArray("EXTRA_KEY_PATH", keys);
        bundle.putBoolean("EXTRA_DEFAULT_VALUE", defaultValue);
        Bundle resultBundle = RemoteCalls.call(RemoteConfigProvider.createContentUri(HSApplication.context), "METHOD_OPT_BOOLEAN", null, bundle);
        return resultBundle != null ? resultBundle.getBoolean("EXTRA_VALUE_RESULT") : defaultValue;
    }

    public static int getInt(int defaultValue, String... keys) {
        Bundle bundle = new Bundle();
        bundle.putStringArray("EXTRA_KEY_PATH", keys);
        bundle.putInt("EXTRA_DEFAULT_VALUE", defaultValue);
        Bundle resultBundle = RemoteCalls.call(RemoteConfigProvider.createContentUri(HSApplication.context), "METHOD_OPT_INTEGER", null, bundle);
        // A result Bundle lacking EXTRA_VALUE_RESULT yields 0 here, not defaultValue; only a null
        // Bundle falls back.
        return resultBundle != null ? resultBundle.getInt("EXTRA_VALUE_RESULT") : defaultValue;
    }

    public static String getString(String defaultValue, String... keys) {
        Bundle bundle = new Bundle();
        bundle.putStringArray("EXTRA_KEY_PATH", keys);
        bundle.putString("EXTRA_DEFAULT_VALUE", defaultValue);
        Bundle resultBundle = RemoteCalls.call(RemoteConfigProvider.createContentUri(HSApplication.context), "METHOD_OPT_STRING", null, bundle);
        return resultBundle != null ? resultBundle.getString("EXTRA_VALUE_RESULT") : defaultValue;
    }
}
