/*
 * Adds only a handle to the AsyncTask doing the clean of all system caches to what CleanTaskBase
 * provides.
 */
package exquisite.shoes.lace.undo.undo.casually.the.the.artistically;

import com.ellalor.device.clean.junk.cache.app.sys.HSAppSysCache;
import exquisite.shoes.lace.undo.undo.artistically.CleanTaskBase;
import exquisite.shoes.lace.undo.undo.casually.the.the.SysAppCacheListener;

/**
 * Clean of HSAppSysCache with one listener; see CleanTaskBase.
 */
public class SysAppCacheTask extends CleanTaskBase<SysAppCacheListener, HSAppSysCache> {
    public SysAppCacheAsyncTask asyncTask;
}
