/*
 * Adds the common file scan's AsyncTask handle and wires the ScanTaskBase hooks to it.
 */
package exquisite.shoes.lace.undo.undo.casually.lace.undo.artistically;

import com.ellalor.device.clean.junk.cache.nonapp.commonrule.HSCommonFileCache;
import exquisite.shoes.lace.undo.undo.artistically.ScanTaskBase;
import exquisite.shoes.lace.undo.undo.casually.lace.undo.CommonFileScanListener;

/**
 * Scan of HSCommonFileCache that listeners can join; see ScanTaskBase.
 */
public class CommonFileScanTask extends ScanTaskBase<CommonFileScanListener, HSCommonFileCache> {
    public CommonFileScanAsyncTask asyncTask;

    @Override
    protected void deliver(CommonFileScanListener listener, int percent, int current, HSCommonFileCache item) {
        // Unlike the path file scan, current is passed on as well.
        listener.onProgress(percent, current, item);
    }

    @Override
    protected void cancelWork() {
        // Null until the AsyncTask is assigned, and then cancel only reports the failure.
        // cancel(true) may interrupt running work.
        if (asyncTask != null) {
            asyncTask.cancel(true);
        }
    }
}
