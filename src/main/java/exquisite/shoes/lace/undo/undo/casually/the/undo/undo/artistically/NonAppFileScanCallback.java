/*
 * A JunkCallback of HSPathFileCache tied to one NonAppFileScanTask by the base constructor; all
 * forwarding lives in JunkCallback.
 */
package exquisite.shoes.lace.undo.undo.casually.the.undo.undo.artistically;

import com.ellalor.device.clean.junk.cache.nonapp.pathrule.HSPathFileCache;
import exquisite.shoes.lace.undo.undo.artistically.JunkCallback;

/**
 * Hands the reports of NonAppFileScanAsyncTask on to its NonAppFileScanTask.
 */
public class NonAppFileScanCallback extends JunkCallback<HSPathFileCache> {
    public NonAppFileScanCallback(NonAppFileScanTask task) {
        super(task);
    }
}
