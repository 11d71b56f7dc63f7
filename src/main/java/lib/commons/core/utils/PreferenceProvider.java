/*
 * A content provider whose only working entry is call. A caller passes a file name, a key, and a
 * value or default in a Bundle, and the provider reads or writes that float in SharedPreferences.
 * Every read and write therefore happens in the provider's own process. query, getType, insert,
 * update and delete do nothing.
 */
package lib.commons.core.utils;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;

/**
 * Serves float preferences to every process of the app: METHOD_GET_FLOAT and METHOD_PUT_FLOAT on
 * the file and key named in the extras.
 */
public class PreferenceProvider extends ContentProvider {
    /**
     * Appended to the package name to form the authority; PreferenceStore.getContentUri builds the
     * same string.
     */
    public static final String AUTHORITY_SUFFIX = ".prefs";

    @Override
    public boolean onCreate() {
        return true;
    }

    @Override
    public Bundle call(String method, String arg, Bundle extras) {
        // With no extras there is no file or key, so null is returned instead of an empty Bundle.
        if (extras == null) {
            return null;
        }
        // File name and key are read on each call, so one provider serves any preference file.
        SharedPreferences prefs = getContext().getSharedPreferences(
                extras.getString("EXTRA_FILE_NAME"), Context.MODE_PRIVATE);
        String key = extras.getString("EXTRA_KEY");
        Bundle result = new Bundle();
        if ("METHOD_GET_FLOAT".equals(method)) {
            // A missing EXTRA_DEFAULT_VALUE reads as 0, so an absent key then yields 0.
            result.putFloat("EXTRA_VALUE", prefs.getFloat(key, extras.getFloat("EXTRA_DEFAULT_VALUE")));
        } else if ("METHOD_PUT_FLOAT".equals(method)) {
            // apply returns at once and writes to disk in the background, so the reply can arrive
            // before the write finishes.
            prefs.edit().putFloat(key, extras.getFloat("EXTRA_VALUE")).apply();
        }
        // Unknown methods and puts both get an empty Bundle; only a get fills EXTRA_VALUE.
        return result;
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
