/*
 * Adds only a constructor that hands the PathFileScanTask to JunkCallback; PathFileScanAsyncTask
 * reports through the result.
 */
package exquisite.shoes.lace.undo.undo.casually.lace.the.artistically;

import com.ellalor.device.clean.junk.cache.nonapp.pathrule.HSPathFileCache;
import exquisite.shoes.lace.undo.undo.artistically.JunkCallback;

/**
 * Hands the reports of PathFileScanAsyncTask on to its PathFileScanTask.
 */
public class PathFileScanCallback extends JunkCallback<HSPathFileCache> {
    public PathFileScanCallback(PathFileScanTask task) {
        super(task);
    }
}
