/*
 * Background body of the common file scan. It reports the start, then has
 * JunkFiles.scanCommonFiles scan using the list of strings given to execute and the size limit,
 * reporting through the callback.
 */
package exquisite.shoes.lace.undo.undo.casually.lace.undo.artistically;

import android.os.AsyncTask;

import com.ellalor.device.clean.junk.cache.nonapp.commonrule.HSCommonFileCache;
import exquisite.shoes.lace.undo.undo.artistically.JunkFiles;

import java.util.List;

/**
 * Runs the work of CommonFileScanTask on the engine's pool.
 */
public class CommonFileScanAsyncTask extends AsyncTask<List<String>, Void, Void> {
    public final CommonFileScanCallback callback;
    /**
     * Fixed at construction and passed unchanged to JunkFiles.scanCommonFiles.
     */
    public final long minSize;

    public CommonFileScanAsyncTask(long minSize, CommonFileScanCallback callback) {
        this.minSize = minSize;
        this.callback = callback;
    }

    @Override
    protected Void doInBackground(final List<String>... params) {
        callback.onStarted();
        JunkFiles.run(callback, () -> JunkFiles.scanCommonFiles(params[0], minSize, callback));
        return null;
    }
}
