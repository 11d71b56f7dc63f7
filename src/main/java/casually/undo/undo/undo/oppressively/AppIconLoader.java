/*
 * One shared instance that asks the PackageManager for an icon on every call; nothing is cached.
 */
package casually.undo.undo.undo.oppressively;

import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;

import com.ellalor.app.framework.HSApplication;

/**
 * Icons of installed apps; a package that is not installed gets the system's default icon.
 */
public class AppIconLoader {
    public static AppIconLoader instance = new AppIconLoader();

    public Drawable getAppIcon(String packageName) {
        PackageManager pm = HSApplication.context.getPackageManager();
        try {
            return pm.getApplicationIcon(packageName);
        } catch (Exception e) {
            return pm.getDefaultActivityIcon();
        }
    }
}
