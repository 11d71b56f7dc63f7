/*
 * Background body of the clean of all system caches. It runs JunkFiles.cleanAllSysCaches with no
 * input list and reports through the callback.
 */
package exquisite.shoes.lace.undo.undo.casually.the.the.artistically;

import android.os.AsyncTask;

import com.ellalor.device.clean.junk.cache.app.sys.HSAppSysCache;
import exquisite.shoes.lace.undo.undo.artistically.JunkFiles;

/**
 * Runs the work of SysAppCacheTask on the engine's pool.
 */
public class SysAppCacheAsyncTask extends AsyncTask<Void, Void, Void> {
    public final SysAppCacheCallback callback;

    public SysAppCacheAsyncTask(SysAppCacheCallback callback) {
        this.callback = callback;
    }

    @Override
    protected Void doInBackground(final Void... params) {
        // No callback.onStarted() is sent from here.
        JunkFiles.run(callback, () -> JunkFiles.cleanAllSysCaches(callback));
        return null;
    }
}
