/*
 * Collects the system-cache scan into the shared ScanSession. onProgress adds each found cache to
 * the running sizes, the list and the progress callback. The first success or failure sets
 * sysCacheDone and calls notifyProgress.
 */
package casually.undo.undo.undo.casually.hurriedly;

import com.ellalor.device.clean.junk.cache.app.sys.HSAppSysCache;

import java.util.List;

import sdk.device.clean.manager.junk.cache.app.sys.SysCacheManager;

public class SysCacheScanListener implements SysCacheManager.ScanListener
{
    public final long startTime;
    public final ScanSession owner;

    public  SysCacheScanListener(ScanSession session, long startTime) {
        owner=session;
        this.startTime = startTime;
    }

    @Override
    public void onStarted() {
    }

    @Override
    public void onFailed(int resultCode,String message)
    {
        if(owner.sysCacheDone) return;
        owner.sysCacheDone=true;
        owner.notifyProgress();
    }

    @Override
    public void onSucceeded(List<HSAppSysCache> caches, long size)
    {
        // Ignored once the timeout has set sysCacheDone. Otherwise the reported list and size
        // replace what onProgress built, so a reported 800 sets sysSize to 800 and adds 800 to
        // totalSize.
        if(owner.sysCacheDone) return;
        owner.totalSize+=size;
        owner.sysCaches = caches;
        owner.sysCacheDone=true;
        owner.sysSize=size;
        owner.notifyProgress();
    }

    @Override
    public void onProgress(int percent,int current,HSAppSysCache cache)
    {
        owner.progressSize += cache.getSize(); // 添加已查询到的大小，用于正在扫描，显示大小----------------------------
        owner.sysSize += cache.getSize(); // 添加已查询到的大小，用于正在扫描，显示大小----------------------------

        if (owner.callback != null) {
            owner.callback.onProgress(owner.progressSize, cache.getLabel());
        }

        owner.sysCaches.add(cache);
    }
}
