/*
 * Collects the app-junk scan into the shared ScanSession. onCache adds each found cache to the
 * running sizes and the list and reports progress. The first success or failure sets appJunkDone
 * and calls notifyProgress.
 */
package casually.undo.undo.undo.casually.hurriedly;

import com.ellalor.device.clean.junk.cache.app.nonsys.junk.HSAppJunkCache;

import java.util.List;

import sdk.device.clean.manager.junk.cache.app.nonsys.junk.AppJunkManager;

public class AppJunkScanListener implements AppJunkManager.ScanListener
{
    public final long startTime;
    public final ScanSession owner;

    public  AppJunkScanListener(ScanSession session, long startTime){
        owner=session;
        this.startTime = startTime;
    }

    @Override
    public void onFailed(int code,String message)
    {
        // A failure after success or timeout, such as the cancel at the timeout, is ignored.
        if (owner.appJunkDone) return;
        owner.appJunkDone = true;
        owner.notifyProgress();
    }


    @Override
    public void onSucceeded(List<HSAppJunkCache> caches, long size)
    {
        // The final sum replaces the appJunkSize that onCache built up, and caches replaces the
        // streamed list; for caches of 100 and 250 the size becomes 350.
        if (owner.appJunkDone) return;
        long junkSize=0;

        for(HSAppJunkCache cache:caches)
            junkSize+=cache.getSize();

        owner.totalSize+=junkSize;
        owner.appJunkCaches=caches;
        owner.appJunkDone=true;
        owner.appJunkSize=junkSize;
        owner.notifyProgress();
    }

    public void onCache(int percent,HSAppJunkCache cache)
    {
        // No done flag is checked here, and progressSize is the running total shared by all five
        // scans.
        long cacheSize = cache.getSize();
        owner.progressSize += cacheSize; // 添加已查询到的大小，用于正在扫描，显示大小----------------------------
        owner.appJunkSize += cacheSize; // 添加已查询到的大小，用于正在扫描，显示大小----------------------------
        if (owner.callback != null) {
            owner.callback.onProgress(owner.progressSize,cache.name);
        }

        owner.appJunkCaches.add(cache);
    }


}
