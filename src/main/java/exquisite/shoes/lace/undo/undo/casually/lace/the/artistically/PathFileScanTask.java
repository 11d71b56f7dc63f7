/*
 * Adds the path file scan's AsyncTask handle and wires the ScanTaskBase hooks to it.
 */
package exquisite.shoes.lace.undo.undo.casually.lace.the.artistically;

import com.ellalor.device.clean.junk.cache.nonapp.pathrule.HSPathFileCache;
import exquisite.shoes.lace.undo.undo.artistically.ScanTaskBase;
import exquisite.shoes.lace.undo.undo.casually.lace.the.PathFileScanListener;

/**
 * Scan of HSPathFileCache that listeners can join; see ScanTaskBase.
 */
public class PathFileScanTask extends ScanTaskBase<PathFileScanListener, HSPathFileCache> {
    public PathFileScanAsyncTask asyncTask;

    @Override
    protected void deliver(PathFileScanListener listener, int percent, int current, HSPathFileCache item) {
        // Only percent and the cache reach onCache; current is dropped.
        listener.onCache(percent, item);
    }

    @Override
    protected void cancelWork() {
        // Null until the AsyncTask is assigned. Cancelling before then only reports the failure.
        if (asyncTask != null) {
            // true lets AsyncTask interrupt its thread if doInBackground is already running.
            asyncTask.cancel(true);
        }
    }
}
