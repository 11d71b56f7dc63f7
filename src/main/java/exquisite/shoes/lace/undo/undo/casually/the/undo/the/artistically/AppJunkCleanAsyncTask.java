/*
 * Cleans a list of app-junk caches off the main thread, reporting the start and the results
 * through its AppJunkCleanCallback.
 */
package exquisite.shoes.lace.undo.undo.casually.the.undo.the.artistically;

import android.os.AsyncTask;

import com.ellalor.device.clean.junk.cache.app.nonsys.junk.HSAppJunkCache;
import exquisite.shoes.lace.undo.undo.artistically.JunkFiles;

import java.util.List;

/**
 * Runs the work of AppJunkCleanTask on the engine's pool.
 */
public class AppJunkCleanAsyncTask extends AsyncTask<List<HSAppJunkCache>, Void, Void> {
    public final AppJunkCleanCallback callback;

    public AppJunkCleanAsyncTask(AppJunkCleanCallback callback) {
        this.callback = callback;
    }

    @Override
    protected Void doInBackground(final List<HSAppJunkCache>... params) {
        callback.onStarted();
        // Only params[0] is cleaned, so a second list passed to execute is ignored; onStarted is
        // always reported before JunkFiles.run is entered.
        JunkFiles.run(callback, () -> JunkFiles.cleanFiles(params[0], JunkFiles.APP_JUNK, callback));
        return null;
    }
}
