/*
 * Opens SQLite databases that ship as app assets. On the first request for a name, it copies the
 * asset into a databases folder under the app's files directory and records the copy in a private
 * SharedPreferences flag. It then opens the file and caches the handle by name, and later calls
 * return the cached handle. It returns null when the context is missing, the folder cannot be
 * created or the copy fails.
 */
package casually.undo.undo.undo.hurriedly;

import android.content.Context;
import android.content.SharedPreferences;
import android.database.sqlite.SQLiteDatabase;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.HashMap;
import java.util.Map;

public class AssetDatabaseManager {
    /**
     * Static slot for a shared manager; this class itself never assigns it.
     */
    public static AssetDatabaseManager instance;
    public Context context = null;
    /**
     * Holds open handles keyed by asset name; this class never removes or closes them.
     */
    public Map<String, SQLiteDatabase> databases = new HashMap<>();

    public final String getDatabaseDir() {
        // Appends the databases folder to the files path. For example, a files directory F gives
        // F/databases.
        return this.context.getFilesDir().getAbsolutePath() + "/databases";
    }

    // Copies the named database out of the assets once, then opens and caches it.
    public SQLiteDatabase getDatabase(String sourceName) {
        // A cache hit returns before the context check and before any file or preference is
        // touched.
        if (this.databases.get(sourceName) != null) {
            return this.databases.get(sourceName);
        }
        if (this.context == null) {
            return null;
        }
        String destDir = getDatabaseDir();
        String destName = getDatabaseDir() + "/" + sourceName;
        File dstFile = new File(destName);
        // The preferences file is named after this class's toString value and holds one boolean
        // per copied asset name.
        SharedPreferences sp = this.context.getSharedPreferences(AssetDatabaseManager.class.toString(), Context.MODE_PRIVATE);
        // Copies when the flag is unset or the file is gone. For example, a flag of true with the
        // file deleted still triggers a fresh copy.
        if (!sp.getBoolean(sourceName, false) || !dstFile.exists()) {
            File fd = new File(destDir);
            if (!fd.exists() && !fd.mkdirs()) {
                return null;
            }
            InputStream inputStream = null;
            OutputStream outputStream = null;
            boolean copied = false;
            try {
                inputStream = this.context.getAssets().open(sourceName);
                outputStream = new FileOutputStream(destName);
                byte[] buffer = new byte[1024];
                while (true) {
                    int count = inputStream.read(buffer);
                    // read returns -1 at end of stream, so any count of zero or less ends the
                    // copy.
                    if (count <= 0) {
                        break;
                    }
                    outputStream.write(buffer, 0, count);
                }
                inputStream.close();
                outputStream.close();
                copied = true;
            } catch (Exception e) {
                e.printStackTrace();
                try {
                    if (inputStream != null) {
                        inputStream.close();
                    }
                    if (outputStream != null) {
                        outputStream.close();
                    }
                } catch (Exception closeError) {
                    closeError.printStackTrace();
                }
            }
            if (!copied) {
                return null;
            }
            // The flag is written only after both streams have closed without error, so a failed
            // or partial copy is retried on the next call. commit writes it synchronously.
            sp.edit().putBoolean(sourceName, true).commit();
        }
        // The database is opened read-write.
        SQLiteDatabase sqlDB = SQLiteDatabase.openDatabase(destName, null, SQLiteDatabase.NO_LOCALIZED_COLLATORS);
        // A null result is not cached, so the next call tries to open the file again.
        if (sqlDB != null) {
            this.databases.put(sourceName, sqlDB);
        }
        return sqlDB;
    }

    public AssetDatabaseManager(Context context) {
        this.context = context;
    }
}
