/*
 * Adds only a constructor that hands the SysAppCacheTask to JunkCallback; SysAppCacheAsyncTask
 * reports through the result.
 */
package exquisite.shoes.lace.undo.undo.casually.the.the.artistically;

import com.ellalor.device.clean.junk.cache.app.sys.HSAppSysCache;
import exquisite.shoes.lace.undo.undo.artistically.JunkCallback;

/**
 * Hands the reports of SysAppCacheAsyncTask on to its SysAppCacheTask.
 */
public class SysAppCacheCallback extends JunkCallback<HSAppSysCache> {
    public SysAppCacheCallback(SysAppCacheTask task) {
        super(task);
    }
}
