/*
 * Config values come from the downloaded cache for the request, else from the "Data" map of the
 * bundled default file. Code in this process calls get directly, while other components go through
 * call by URI. load should run at start so the cache fills. The row-based ContentProvider methods
 * do nothing.
 */
package com.ellalor.commons.config;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;

import com.ellalor.app.framework.HSApplication;

import java.util.Map;

import lemon.kettle.tea.cup.R;
import lib.commons.clean.library.session.TaskHandle;
import lib.commons.core.config.ConfigHub;
import lib.commons.core.config.StoreHub;
import lib.io.files.FileStore;

/**
 * Answers remote config lookups: the value at a key path of the loaded config ("Data" of the
 * "LibClean" config), or of the default config shipped in res/raw until one is loaded; the
 * caller's default when the key is absent.
 */
public class RemoteConfigProvider extends ContentProvider {

    /** The config request of this app's library "LibClean". */
    public static final TaskHandle REQUEST = new TaskHandle() {
        @Override
        public String category() {
            return "LibClean";
        }
    };

    /**
     * Parsed from the raw resource on the first getDefaults call and kept for the process. The
     * synchronized getter stops two threads from parsing it at once.
     */
    private static Map<String, ?> defaults;

    /**
     * The authority is the package name plus ".remote_config", which must match the authority the
     * provider is declared with.
     */
    public static Uri createContentUri(Context context) {
        return Uri.parse("content://" + context.getPackageName() + ".remote_config");
    }

    /** The shipped default config. */
    public static synchronized Map<String, ?> getDefaults(Context context) {
        if (defaults == null) {
            defaults = FileStore.readStream(
                    context.getResources().openRawResource(R.raw.remote_config_default));
        }
        return defaults;
    }

    /** Fills the config cache (saved download, else defaults) and downloads it anew from url. */
    public static void load(Context context, String url) {
        StoreHub.INSTANCE.store.recordLaunch(REQUEST);
        ConfigHub.INSTANCE.loader.load(url, getDefaults(context), REQUEST, null);
    }

    /** The config value at the key path, or null when it is absent. */
    public static Object get(String... keyPath) {
        Map<String, ?> data = ConfigHub.INSTANCE.loader.getCache(REQUEST);
        // Before any cache exists, lookups answer from the bundled defaults. This branch reads
        // HSApplication.context, so it needs the application to have been created.
        if (data == null) {
            data = FileStore.getMap(getDefaults(HSApplication.context), "Data");
        }
        return FileStore.getValue(data, keyPath);
    }

    @Override
    public Bundle call(String method, String arg, Bundle extras) {
        // Missing extras mean there is no key path and no default, so the answer is null, as it is
        // for an unknown method.
        if (extras == null) {
            return null;
        }
        Object value = get(extras.getStringArray("EXTRA_KEY_PATH"));
        Bundle result = new Bundle();
        // A value is used only when it has the type the method asks for. Otherwise
        // EXTRA_DEFAULT_VALUE is returned, which reads as false, 0 or null when the caller left it
        // out. Numbers are cut to int, so 2.7 gives 2.
        if ("METHOD_OPT_BOOLEAN".equals(method)) {
            result.putBoolean("EXTRA_VALUE_RESULT", value instanceof Boolean
                    ? (Boolean) value : extras.getBoolean("EXTRA_DEFAULT_VALUE"));
        } else if ("METHOD_OPT_INTEGER".equals(method)) {
            result.putInt("EXTRA_VALUE_RESULT", value instanceof Number
                    ? ((Number) value).intValue() : extras.getInt("EXTRA_DEFAULT_VALUE"));
        } else if ("METHOD_OPT_STRING".equals(method) || "METHOD_GET_STRING".equals(method)) {
            result.putString("EXTRA_VALUE_RESULT", value instanceof String
                    ? (String) value : extras.getString("EXTRA_DEFAULT_VALUE"));
        } else {
            return null;
        }
        return result;
    }

    @Override
    public boolean onCreate() {
        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        return null;
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        return null;
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        return 0;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        return 0;
    }
}
