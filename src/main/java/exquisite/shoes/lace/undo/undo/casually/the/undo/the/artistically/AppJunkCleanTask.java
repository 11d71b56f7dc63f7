/*
 * Binds CleanTaskBase to AppJunkCleanListener and HSAppJunkCache, adding only a slot for the
 * background job.
 */
package exquisite.shoes.lace.undo.undo.casually.the.undo.the.artistically;

import com.ellalor.device.clean.junk.cache.app.nonsys.junk.HSAppJunkCache;
import exquisite.shoes.lace.undo.undo.artistically.CleanTaskBase;
import exquisite.shoes.lace.undo.undo.casually.the.undo.the.AppJunkCleanListener;

/**
 * Clean of HSAppJunkCache with one listener; see CleanTaskBase.
 */
public class AppJunkCleanTask extends CleanTaskBase<AppJunkCleanListener, HSAppJunkCache> {
    /**
     * Public, and never read inside this class.
     */
    public AppJunkCleanAsyncTask asyncTask;
}
