/*
 * Supplies ScanTaskBase's hooks for non-app files: handing each found item to a listener, and
 * stopping the job.
 */
package exquisite.shoes.lace.undo.undo.casually.the.undo.undo.artistically;

import com.ellalor.device.clean.junk.cache.nonapp.pathrule.HSPathFileCache;
import exquisite.shoes.lace.undo.undo.artistically.ScanTaskBase;
import exquisite.shoes.lace.undo.undo.casually.the.undo.undo.NonAppFileScanListener;

/**
 * Scan of HSPathFileCache that listeners can join; see ScanTaskBase.
 */
public class NonAppFileScanTask extends ScanTaskBase<NonAppFileScanListener, HSPathFileCache> {
    public NonAppFileScanAsyncTask asyncTask;

    @Override
    protected void deliver(NonAppFileScanListener listener, int percent, int current, HSPathFileCache item) {
        listener.onProgress(percent, current, item);
    }

    @Override
    protected void cancelWork() {
        if (asyncTask != null) {
            asyncTask.cancel(true);
        }
    }
}
