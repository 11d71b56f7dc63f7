/*
 * Adds only a constructor that hands the PathFileCleanTask to JunkCallback; PathFileCleanAsyncTask
 * reports through the result.
 */
package exquisite.shoes.lace.undo.undo.casually.lace.the.artistically;

import com.ellalor.device.clean.junk.cache.nonapp.pathrule.HSPathFileCache;
import exquisite.shoes.lace.undo.undo.artistically.JunkCallback;

/**
 * Hands the reports of PathFileCleanAsyncTask on to its PathFileCleanTask.
 */
public class PathFileCleanCallback extends JunkCallback<HSPathFileCache> {
    public PathFileCleanCallback(PathFileCleanTask task) {
        super(task);
    }
}
