/*
 * Background body of a common file clean. It reports the start, then has JunkFiles.cleanFiles
 * remove the given HSCommonFileCache list under the COMMON_FILE kind, reporting through the
 * callback.
 */
package exquisite.shoes.lace.undo.undo.casually.lace.undo.artistically;

import android.os.AsyncTask;

import com.ellalor.device.clean.junk.cache.nonapp.commonrule.HSCommonFileCache;
import exquisite.shoes.lace.undo.undo.artistically.JunkFiles;

import java.util.List;

/**
 * Runs the work of CommonFileCleanTask on the engine's pool.
 */
public class CommonFileCleanAsyncTask extends AsyncTask<List<HSCommonFileCache>, Void, Void> {
    public final CommonFileCleanCallback callback;

    public CommonFileCleanAsyncTask(CommonFileCleanCallback callback) {
        this.callback = callback;
    }

    @Override
    protected Void doInBackground(final List<HSCommonFileCache>... params) {
        callback.onStarted();
        // params[0] is read only when the lambda runs, so execute must receive the list as its
        // first argument.
        JunkFiles.run(callback, () -> JunkFiles.cleanFiles(params[0], JunkFiles.COMMON_FILE, callback));
        return null;
    }
}
