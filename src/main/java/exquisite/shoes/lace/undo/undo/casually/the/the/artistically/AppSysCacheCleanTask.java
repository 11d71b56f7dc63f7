/*
 * Adds a handle to the AsyncTask doing the clean to what CleanTaskBase provides, and routes each
 * item to the listener.
 */
package exquisite.shoes.lace.undo.undo.casually.the.the.artistically;

import com.ellalor.device.clean.junk.cache.app.sys.HSAppSysCache;
import exquisite.shoes.lace.undo.undo.artistically.CleanTaskBase;
import exquisite.shoes.lace.undo.undo.casually.the.the.AppSysCacheListener;

/**
 * Clean of HSAppSysCache with one listener; see CleanTaskBase.
 */
public class AppSysCacheCleanTask extends CleanTaskBase<AppSysCacheListener, HSAppSysCache> {
    public AppSysCacheCleanAsyncTask asyncTask;

    @Override
    protected void deliver(AppSysCacheListener listener, int percent, int current, HSAppSysCache item) {
        // Percent, current and the cache all go to onProgress.
        listener.onProgress(percent, current, item);
    }
}
