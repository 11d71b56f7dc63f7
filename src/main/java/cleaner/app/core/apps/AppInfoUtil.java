/*
 * Reads installed packages and app icons through the global application context; icons always come
 * back as bitmaps, whatever drawable the system gives.
 */
package cleaner.app.core.apps;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import boost.tip.more.WApplication;

import java.util.List;

public class AppInfoUtil {
    public static List<PackageInfo> getInstalledPackages() {
        // Flags 0 asks for no extra package details.
        return WApplication.appContext.getPackageManager().getInstalledPackages(0);
    }

    /** The app's launcher icon as a bitmap, or null when the app is gone. */
    public static Bitmap getAppIcon(String packageName) {
        try {
            Drawable icon = WApplication.appContext.getPackageManager().getApplicationIcon(packageName);
            if (icon instanceof BitmapDrawable) {
                // A bitmap-backed icon is returned directly rather than drawn again.
                return ((BitmapDrawable) icon).getBitmap();
            }
            // Other drawables are drawn onto a new ARGB bitmap at intrinsic size. Math.max turns
            // an intrinsic size of -1, e.g. a colour drawable's, into 1, since createBitmap
            // rejects sizes under 1.
            Bitmap bitmap = Bitmap.createBitmap(Math.max(1, icon.getIntrinsicWidth()), Math.max(1, icon.getIntrinsicHeight()), Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);
            // Bounds must match the canvas, or the drawable draws at its old bounds.
            icon.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
            icon.draw(canvas);
            return bitmap;
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }
}
