/*
 * Reports whether a runtime permission is granted to the app, checked against the global
 * application context rather than a caller's context.
 */
package artistically.undo.undo.undo;

import android.content.pm.PackageManager;
import android.support.v4.content.ContextCompat;

import com.ellalor.app.framework.HSApplication;

public class PermissionUtils {

    public static boolean hasPermission(String permission) {
        return ContextCompat.checkSelfPermission(HSApplication.context, permission) == PackageManager.PERMISSION_GRANTED;
    }
}
