/*
 * Collects the path-rule file scan into the shared ScanSession. onCache adds each found file cache
 * to the running sizes, the list and the progress callback. The first success or failure sets
 * pathDone and calls notifyProgress.
 */
package casually.undo.undo.undo.casually.hurriedly;

import com.ellalor.device.clean.junk.cache.nonapp.pathrule.HSPathFileCache;

import java.util.List;

import sdk.device.clean.manager.junk.cache.nonapp.pathrule.PathFileManager;

public class PathScanListener implements PathFileManager.ScanListener
{
    public final long startTime;
    public final ScanSession owner;

    public PathScanListener(ScanSession owner,long start)
    {
        this.owner=owner;
        startTime = start;
    }

    @Override
    public void onFailed(int code,String message)
    {
        if (owner.pathDone) return;
        owner.pathDone=true;
        owner.notifyProgress();
    }

    @Override
    public void onSucceeded(List<HSPathFileCache> cacheList,long totalSize)
    {
        // A late success after the timeout has set pathDone is ignored. Otherwise the reported
        // list and totalSize replace what onCache built, and totalSize is added to the session
        // total.
        if (owner.pathDone) return;

        owner.pathFileCaches=cacheList;
        owner.totalSize+=totalSize;
        owner.pathDone=true;
        owner.pathSize=totalSize;
        owner.notifyProgress();
    }

    public void onCache(int percent,HSPathFileCache cache)
    {
        owner.progressSize += cache.size; // 添加已查询到的大小，用于正在扫描，显示大小----------------------------
        owner.pathSize += cache.size; // 添加已查询到的大小，用于正在扫描，显示大小----------------------------

        if (owner.callback != null) {
            owner.callback.onProgress(owner.progressSize,cache.path);
        }
        owner.pathFileCaches.add(cache);
    }


}
