package undo.lace.the.mutually.mutually;

import android.content.Context;
import android.content.SharedPreferences;

import com.ellalor.app.framework.HSApplication;

/**
 * The app's one preferences file.
 */
public class AppPreferences {

    public static SharedPreferences get() {
        return HSApplication.context.getSharedPreferences("clean_prefs", Context.MODE_PRIVATE);
    }
}
