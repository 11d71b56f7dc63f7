/*
 * Background body of a path file clean. It reports the start first, then has JunkFiles.cleanFiles
 * remove the given HSPathFileCache list under the PATH_FILE kind, reporting through the callback.
 */
package exquisite.shoes.lace.undo.undo.casually.lace.the.artistically;

import android.os.AsyncTask;

import com.ellalor.device.clean.junk.cache.nonapp.pathrule.HSPathFileCache;
import exquisite.shoes.lace.undo.undo.artistically.JunkFiles;

import java.util.List;

/**
 * Runs the work of PathFileCleanTask on the engine's pool.
 */
public class PathFileCleanAsyncTask extends AsyncTask<List<HSPathFileCache>, Void, Void> {
    public final PathFileCleanCallback callback;

    public PathFileCleanAsyncTask(PathFileCleanCallback callback) {
        this.callback = callback;
    }

    @Override
    protected Void doInBackground(final List<HSPathFileCache>... params) {
        callback.onStarted();
        // params[0] is read only when JunkFiles.run calls the lambda, so execute must receive the
        // list as its first argument.
        JunkFiles.run(callback, () -> JunkFiles.cleanFiles(params[0], JunkFiles.PATH_FILE, callback));
        return null;
    }
}
