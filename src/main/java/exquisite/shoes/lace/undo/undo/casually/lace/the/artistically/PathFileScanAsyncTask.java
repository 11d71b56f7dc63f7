/*
 * Background body of the path file scan. It reports the start, then runs JunkFiles.scanPathFiles,
 * which takes no input and reports through the callback.
 */
package exquisite.shoes.lace.undo.undo.casually.lace.the.artistically;

import android.os.AsyncTask;

import com.ellalor.device.clean.junk.cache.nonapp.pathrule.HSPathFileCache;
import exquisite.shoes.lace.undo.undo.artistically.JunkFiles;

/**
 * Runs the work of PathFileScanTask on the engine's pool.
 */
public class PathFileScanAsyncTask extends AsyncTask<Void, Void, Void> {
    /**
     * Executed with no arguments, since the scan has no input list.
     */
    public final PathFileScanCallback callback;

    public PathFileScanAsyncTask(PathFileScanCallback callback) {
        this.callback = callback;
    }

    @Override
    protected Void doInBackground(final Void... params) {
        callback.onStarted();
        JunkFiles.run(callback, () -> JunkFiles.scanPathFiles(callback));
        return null;
    }
}
