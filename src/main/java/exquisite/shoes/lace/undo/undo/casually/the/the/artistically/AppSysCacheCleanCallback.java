/*
 * Adds only a constructor that hands the AppSysCacheCleanTask to JunkCallback;
 * AppSysCacheCleanAsyncTask reports through the result.
 */
package exquisite.shoes.lace.undo.undo.casually.the.the.artistically;

import com.ellalor.device.clean.junk.cache.app.sys.HSAppSysCache;
import exquisite.shoes.lace.undo.undo.artistically.JunkCallback;

/**
 * Hands the reports of AppSysCacheCleanAsyncTask on to its AppSysCacheCleanTask.
 */
public class AppSysCacheCleanCallback extends JunkCallback<HSAppSysCache> {
    public AppSysCacheCleanCallback(AppSysCacheCleanTask task) {
        super(task);
    }
}
