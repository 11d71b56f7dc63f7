/*
 * Binds CleanTaskBase to a plain JunkListener of HSPathFileCache, and holds the background job.
 */
package exquisite.shoes.lace.undo.undo.casually.the.undo.undo.artistically;

import android.os.AsyncTask;

import com.ellalor.device.clean.junk.cache.nonapp.pathrule.HSPathFileCache;
import exquisite.shoes.lace.undo.undo.JunkListener;
import exquisite.shoes.lace.undo.undo.artistically.CleanTaskBase;

/**
 * Clean of HSPathFileCache with one listener; see CleanTaskBase.
 */
public class NonAppFileCleanTask extends CleanTaskBase<JunkListener<HSPathFileCache>, HSPathFileCache> {
    /**
     * Typed as any AsyncTask, so a job with any parameter types fits; this class never reads it.
     */
    public AsyncTask<?, ?, ?> asyncTask;
}
