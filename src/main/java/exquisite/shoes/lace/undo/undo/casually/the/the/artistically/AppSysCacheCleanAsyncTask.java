/*
 * Background body of a system cache clean. It has JunkFiles.cleanSysCaches clear the given
 * HSAppSysCache list, reporting through the callback.
 */
package exquisite.shoes.lace.undo.undo.casually.the.the.artistically;

import android.os.AsyncTask;

import com.ellalor.device.clean.junk.cache.app.sys.HSAppSysCache;
import exquisite.shoes.lace.undo.undo.artistically.JunkFiles;

import java.util.List;

/**
 * Runs the work of AppSysCacheCleanTask on the engine's pool.
 */
public class AppSysCacheCleanAsyncTask extends AsyncTask<List<HSAppSysCache>, Void, Void> {
    public final AppSysCacheCleanCallback callback;

    public AppSysCacheCleanAsyncTask(AppSysCacheCleanCallback callback) {
        this.callback = callback;
    }

    @Override
    protected Void doInBackground(final List<HSAppSysCache>... params) {
        // Unlike the path and common file cleans, no callback.onStarted() is sent from here.
        // params[0] is read only when the lambda runs.
        JunkFiles.run(callback, () -> JunkFiles.cleanSysCaches(params[0], callback));
        return null;
    }
}
