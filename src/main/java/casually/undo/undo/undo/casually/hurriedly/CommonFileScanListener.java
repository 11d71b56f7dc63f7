/*
 * Collects the common-file scan, which ScanSession limits to the apk type, into the shared
 * ScanSession.
 */
package casually.undo.undo.undo.casually.hurriedly;

import com.ellalor.device.clean.junk.cache.nonapp.commonrule.HSCommonFileCache;

import java.util.List;

import sdk.device.clean.manager.junk.cache.nonapp.commonrule.CommonFileManager;

/**
 * Feeds common-file scan events into the session; success or failure marks the step done.
 */
public class CommonFileScanListener implements CommonFileManager.ScanListener
{
    public final long startTime;
    public final ScanSession owner;

    public  CommonFileScanListener(ScanSession session, long startTime){
        owner = session;
        this.startTime = startTime;
    }

    public void onStarted() {
    }

    /**
     * The sizes and list built here are the only common-file result, because onSucceeded ignores
     * its caches and size; this listener never adds commonFileSize to totalSize.
     */
    public void onProgress(int percent,int current,HSCommonFileCache cache){
        owner.progressSize += cache.size; // 添加已查询到的大小，用于正在扫描，显示大小----------------------------
        owner.commonFileSize += cache.size; // 添加已查询到的大小，用于正在扫描，显示大小----------------------------

        if (owner.callback != null) {
            owner.callback.onProgress(owner.progressSize,cache.path);
        }

        owner.commonFileCaches.add(cache);
    }

    public void onSucceeded(List<HSCommonFileCache> caches, long size) {
        // Only the first success or failure counts; once the timeout has forced commonDone, late
        // calls do nothing.
        if (owner.commonDone) return;
        owner.commonDone = true;
        owner.notifyProgress();
    }

    public void onFailed(int code, String message) {
        if (owner.commonDone) return;
        owner.commonDone = true;
        owner.notifyProgress();
    }
}
