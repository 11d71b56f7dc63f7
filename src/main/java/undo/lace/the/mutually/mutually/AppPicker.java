/*
 * Hands out launcher package names in turn, using one static counter shared by every caller.
 */
package undo.lace.the.mutually.mutually;

import java.util.List;

import exquisite.artfully.SwipeManager;
import exquisite.artfully.util.PackageUtils;

/**
 * Hands out the launchable apps one after another, starting again after the last.
 */
public class AppPicker {
    public static int next;

    public static String nextPackageName() {
        List<String> packages = PackageUtils.getLauncherPackages(SwipeManager.getInstance().context);
        if (packages.isEmpty()) {
            // With no launcher apps this returns null and leaves the counter unchanged.
            return null;
        }
        // The list is read again on each call, so the counter is taken modulo the current size;
        // for example, next = 5 with 3 packages picks index 2.
        return packages.get(next++ % packages.size());
    }
}
