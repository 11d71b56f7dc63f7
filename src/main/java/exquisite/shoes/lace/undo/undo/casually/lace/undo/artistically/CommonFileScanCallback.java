/*
 * Adds only a constructor that hands the CommonFileScanTask to JunkCallback;
 * CommonFileScanAsyncTask reports through the result.
 */
package exquisite.shoes.lace.undo.undo.casually.lace.undo.artistically;

import com.ellalor.device.clean.junk.cache.nonapp.commonrule.HSCommonFileCache;
import exquisite.shoes.lace.undo.undo.artistically.JunkCallback;

/**
 * Hands the reports of CommonFileScanAsyncTask on to its CommonFileScanTask.
 */
public class CommonFileScanCallback extends JunkCallback<HSCommonFileCache> {
    public CommonFileScanCallback(CommonFileScanTask task) {
        super(task);
    }
}
