/*
 * Reports whether external storage is in the mounted state, which ImageDownloadTask checks before
 * writing to the file cache.
 */
package swipe.app.image;

import android.os.Environment;

public class StorageState {
    public static boolean isAvailable() {
        return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
    }
}
