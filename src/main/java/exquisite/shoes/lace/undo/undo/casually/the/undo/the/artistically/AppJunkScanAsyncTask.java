/*
 * Scans for app junk off the main thread; it takes no input and returns nothing, so all results
 * travel through its callback.
 */
package exquisite.shoes.lace.undo.undo.casually.the.undo.the.artistically;

import android.os.AsyncTask;

import com.ellalor.device.clean.junk.cache.app.nonsys.junk.HSAppJunkCache;
import exquisite.shoes.lace.undo.undo.artistically.JunkFiles;

/**
 * Runs the work of AppJunkScanTask on the engine's pool.
 */
public class AppJunkScanAsyncTask extends AsyncTask<Void, Void, Void> {
    public final AppJunkScanCallback callback;

    public AppJunkScanAsyncTask(AppJunkScanCallback callback) {
        this.callback = callback;
    }

    @Override
    protected Void doInBackground(final Void... params) {
        callback.onStarted();
        // onStarted fires before JunkFiles.run is entered, and the scan is handed the same
        // callback that JunkFiles.run gets.
        JunkFiles.run(callback, () -> JunkFiles.scanAppJunk(callback));
        return null;
    }
}
