/*
 * Adds only a constructor that hands the CommonFileCleanTask to JunkCallback;
 * CommonFileCleanAsyncTask reports through the result.
 */
package exquisite.shoes.lace.undo.undo.casually.lace.undo.artistically;

import com.ellalor.device.clean.junk.cache.nonapp.commonrule.HSCommonFileCache;
import exquisite.shoes.lace.undo.undo.artistically.JunkCallback;

/**
 * Hands the reports of CommonFileCleanAsyncTask on to its CommonFileCleanTask.
 */
public class CommonFileCleanCallback extends JunkCallback<HSCommonFileCache> {
    public CommonFileCleanCallback(CommonFileCleanTask task) {
        super(task);
    }
}
