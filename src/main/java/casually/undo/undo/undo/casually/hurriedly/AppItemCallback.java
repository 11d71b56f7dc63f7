/*
 * Continues the shared ScanResults clean chain after a common-file clean. Whichever way that clean
 * ends, it starts the memory clean, sets pathDone and asks checkAllDone whether all five steps
 * have finished.
 */
package casually.undo.undo.undo.casually.hurriedly;

import com.ellalor.device.clean.junk.cache.nonapp.commonrule.HSCommonFileCache;

import java.util.List;

import sdk.device.clean.manager.junk.cache.nonapp.commonrule.CommonFileManager;

public class AppItemCallback implements CommonFileManager.CleanListener
{
    public final ScanResults results;
    public AppItemCallback(ScanResults results)
    {
        this.results = results;
    }

    public void onStarted() {
    }

    /**
     * The code and message are not read.
     */
    public void onFailed(int code,String message)
    {
        results.cleanMemory();
        results.pathDone=true;
        ScanResults.checkAllDone(results);
    }


    /**
     * A successful common-file clean goes on with the memory clean in the same way.
     */
    public void onSucceeded(List<HSCommonFileCache> caches, long size)
    {
        onFailed(0, null);
    }
}
