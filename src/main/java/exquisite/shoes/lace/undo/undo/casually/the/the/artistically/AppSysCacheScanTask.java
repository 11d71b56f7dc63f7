/*
 * Has no AsyncTask handle and keeps the empty cancelWork, so cancel() only reports failure and
 * clears isRunning. The work stops once it sees isActive() turn false.
 */
package exquisite.shoes.lace.undo.undo.casually.the.the.artistically;

import com.ellalor.device.clean.junk.cache.app.sys.HSAppSysCache;
import exquisite.shoes.lace.undo.undo.artistically.ScanTaskBase;
import exquisite.shoes.lace.undo.undo.casually.the.the.AppSysCacheListener;

/**
 * Scan of HSAppSysCache that listeners can join; see ScanTaskBase.
 */
public class AppSysCacheScanTask extends ScanTaskBase<AppSysCacheListener, HSAppSysCache> {
    @Override
    protected void deliver(AppSysCacheListener listener, int percent, int current, HSAppSysCache item) {
        // Percent, current and the cache all go to onProgress.
        listener.onProgress(percent, current, item);
    }
}
