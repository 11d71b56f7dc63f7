/*
 * Reads the installed-app list and app labels from the global application context's
 * PackageManager, fresh on every call.
 */
package casually.undo.undo.undo.oppressively;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

import com.ellalor.app.framework.HSApplication;

import java.util.ArrayList;
import java.util.List;

/**
 * Installed packages and their labels.
 */
public class PackageHelper {

    /**
     * Packages installed by the user (not system apps), without this app itself.
     */
    public static Iterable<String> getUserPackageNames() {
        // A new list on each call, filled in the order the PackageManager returns apps.
        List<String> names = new ArrayList<>();
        for (ApplicationInfo info : HSApplication.context.getPackageManager().getInstalledApplications(0)) {
            // FLAG_SYSTEM leaves out preinstalled apps; an updated system app keeps that flag, so
            // it is left out too.
            if ((info.flags & ApplicationInfo.FLAG_SYSTEM) == 0
                    && !info.packageName.equals(HSApplication.context.getPackageName())) {
                names.add(info.packageName);
            }
        }
        return names;
    }

    /**
     * The app's label; the package name when it has none or is not installed. With trim, the
     * label's surrounding white space is removed.
     */
    public static String getAppLabel(String packageName, boolean trim) {
        PackageManager pm = HSApplication.context.getPackageManager();
        try {
            // String.valueOf turns the CharSequence label into plain text before the optional
            // trim.
            String label = String.valueOf(pm.getApplicationLabel(pm.getApplicationInfo(packageName, 0)));
            return trim ? label.trim() : label;
        } catch (PackageManager.NameNotFoundException e) {
            // Only a missing package is caught; any other exception reaches the caller.
            return packageName;
        }
    }
}
