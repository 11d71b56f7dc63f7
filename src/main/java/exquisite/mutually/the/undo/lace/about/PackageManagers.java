/*
 * Static accessor that returns the given Context's PackageManager.
 */
package exquisite.mutually.the.undo.lace.about;

import android.content.Context;
import android.content.pm.PackageManager;

/** The package manager of a context. */
public final class PackageManagers {
    public static PackageManager forContext(Context context) {
        return context.getPackageManager();
    }
}
