/*
 * Adds a handle to the AsyncTask doing the clean to what CleanTaskBase provides; the field is
 * public and assigned from outside.
 */
package exquisite.shoes.lace.undo.undo.casually.lace.undo.artistically;

import com.ellalor.device.clean.junk.cache.nonapp.commonrule.HSCommonFileCache;
import exquisite.shoes.lace.undo.undo.artistically.CleanTaskBase;
import exquisite.shoes.lace.undo.undo.casually.lace.undo.CommonFileCleanListener;

/**
 * Clean of HSCommonFileCache with one listener; see CleanTaskBase.
 */
public class CommonFileCleanTask extends CleanTaskBase<CommonFileCleanListener, HSCommonFileCache> {
    public CommonFileCleanAsyncTask asyncTask;
}
