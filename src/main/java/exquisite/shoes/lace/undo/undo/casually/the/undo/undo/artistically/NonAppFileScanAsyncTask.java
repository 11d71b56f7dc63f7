/*
 * Scans non-app files off the main thread with no input or result; everything found goes out
 * through its NonAppFileScanCallback.
 */
package exquisite.shoes.lace.undo.undo.casually.the.undo.undo.artistically;

import android.os.AsyncTask;

import com.ellalor.device.clean.junk.cache.nonapp.pathrule.HSPathFileCache;
import exquisite.shoes.lace.undo.undo.artistically.JunkFiles;

/**
 * Runs the work of NonAppFileScanTask on the engine's pool.
 */
public class NonAppFileScanAsyncTask extends AsyncTask<Void, Void, Void> {
    public final NonAppFileScanCallback callback;

    public NonAppFileScanAsyncTask(NonAppFileScanCallback callback) {
        this.callback = callback;
    }

    @Override
    protected Void doInBackground(final Void... params) {
        callback.onStarted();
        // onStarted is reported first; the scan then runs inside JunkFiles.run with the same
        // callback.
        JunkFiles.run(callback, () -> JunkFiles.scanNonAppFiles(callback));
        return null;
    }
}
