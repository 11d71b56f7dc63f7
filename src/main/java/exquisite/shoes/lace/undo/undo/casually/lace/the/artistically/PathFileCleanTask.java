/*
 * Adds a handle to the AsyncTask doing the clean to what CleanTaskBase provides; the field is
 * public and set from outside.
 */
package exquisite.shoes.lace.undo.undo.casually.lace.the.artistically;

import com.ellalor.device.clean.junk.cache.nonapp.pathrule.HSPathFileCache;
import exquisite.shoes.lace.undo.undo.artistically.CleanTaskBase;
import exquisite.shoes.lace.undo.undo.casually.lace.the.PathFileCleanListener;

/**
 * Clean of HSPathFileCache with one listener; see CleanTaskBase.
 */
public class PathFileCleanTask extends CleanTaskBase<PathFileCleanListener, HSPathFileCache> {
    public PathFileCleanAsyncTask asyncTask;
}
