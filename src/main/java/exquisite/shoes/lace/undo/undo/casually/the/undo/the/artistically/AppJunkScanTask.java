/*
 * Supplies ScanTaskBase's hooks for app junk: handing a found item to a listener, and stopping the
 * job.
 */
package exquisite.shoes.lace.undo.undo.casually.the.undo.the.artistically;

import com.ellalor.device.clean.junk.cache.app.nonsys.junk.HSAppJunkCache;
import exquisite.shoes.lace.undo.undo.artistically.ScanTaskBase;
import exquisite.shoes.lace.undo.undo.casually.the.undo.the.AppJunkScanListener;

/**
 * Scan of HSAppJunkCache that listeners can join; see ScanTaskBase.
 */
public class AppJunkScanTask extends ScanTaskBase<AppJunkScanListener, HSAppJunkCache> {
    public AppJunkScanAsyncTask asyncTask;

    @Override
    protected void deliver(AppJunkScanListener listener, int percent, int current, HSAppJunkCache item) {
        listener.onCache(percent, item);
    }

    @Override
    protected void cancelWork() {
        if (asyncTask != null) {
            asyncTask.cancel(true);
        }
    }
}
