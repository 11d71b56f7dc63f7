/*
 * Runs five cleaner-SDK scans at once (system caches, memory, app junk, path files and apk files)
 * and gathers their results in one shared session. startScan resets the fields, starts each scan
 * with a listener that writes into them, and posts a 15-second timeout. Each listener sets its
 * done flag and calls notifyProgress. When all five flags are set, by the scans or by the timeout,
 * the totals and lists go to the fragment behind the callback.
 */
package casually.undo.undo.undo.casually.hurriedly;

import android.os.Handler;

import casually.undo.undo.undo.casually.RubbishScanCallback;

import com.ellalor.device.clean.junk.cache.app.nonsys.junk.HSAppJunkCache;
import com.ellalor.device.clean.junk.cache.app.sys.HSAppSysCache;
import com.ellalor.device.clean.junk.cache.nonapp.commonrule.HSCommonFileCache;
import com.ellalor.device.clean.junk.cache.nonapp.pathrule.HSPathFileCache;
import com.ellalor.device.clean.memory.HSAppMemory;

import java.util.ArrayList;
import java.util.List;

import lemon.kettle.tea.cup.R;
import lemon.kettle.tea.cup.clean_rubbish.RubbishScanFragment;
import sdk.device.clean.manager.junk.cache.app.nonsys.junk.AppJunkManager;
import sdk.device.clean.manager.junk.cache.app.sys.SysCacheManager;
import sdk.device.clean.manager.junk.cache.nonapp.commonrule.CommonFileManager;
import sdk.device.clean.manager.junk.cache.nonapp.pathrule.PathFileManager;
import sdk.device.clean.manager.memory.MemoryManager;

public class ScanSession {
    /**
     * notifyProgress reads the result lists through Holder.INSTANCE rather than this, so the lists
     * that reach the fragment are always the singleton's.
     */
    public static class Holder {
        public static final ScanSession INSTANCE = new ScanSession();
    }

    public long startTime;
    /**
     * When non-null it must be a RubbishScanCallback, because notifyProgress casts it; it also
     * receives each item's progress from the listeners.
     */
    public ScanCallback callback;

    // 扫描大小
    public long totalSize, progressSize;
    /**
     * Per-scan sums. The listeners add to them while streaming, some overwrite them on success,
     * and notifyProgress adds them into totalSize.
     */
    public long sysSize,memorySize,appJunkSize,pathSize,commonFileSize;

    // 扫描完成
    public boolean pathDone, sysCacheDone, appJunkDone, memoryDone, commonDone;

    // 超时处理
    public long timeoutMillis = 15 * 1000; // 超时时间
    /**
     * Handler() binds to the Looper of the thread that first uses Holder.INSTANCE, so that thread
     * must have one; the timeout runs on that thread.
     */
    public Handler handler = new Handler();
    public Runnable timeoutRunnable = new Runnable() {
        @Override
        public void run() {
            cancelScans();

            // Forcing every flag makes isAllDone true, so notifyProgress delivers whatever was
            // collected, and the listeners then ignore late results.
            pathDone = sysCacheDone = appJunkDone = memoryDone = commonDone = true;
            notifyProgress();
        }
    };

    // 保存扫描结果
    public List<HSAppSysCache> sysCaches = new ArrayList<>();
    public List<HSAppMemory> memoryItems = new ArrayList<>();
    public List<HSAppJunkCache> appJunkCaches = new ArrayList<>();
    public List<HSPathFileCache> pathFileCaches = new ArrayList<>();
    public List<HSCommonFileCache> commonFileCaches=new ArrayList<>();

    // 扫描监听
    public SysCacheManager.ScanListener sysCallback ;
    public MemoryManager.Listener memoryCallback ;
    public AppJunkManager.ScanListener appJunkCallback ;
    public PathFileManager.ScanListener pathCallback ;
    public CommonFileManager.ScanListener commonCallback;


    // 扫描启动
    public void startScan() {
        // Everything is reset first so that sums and lists from an earlier scan do not add into
        // this one.
        startTime = System.currentTimeMillis();
        totalSize = progressSize = 0;
        sysSize = memorySize = appJunkSize = pathSize = commonFileSize = 0;
        pathDone = sysCacheDone = appJunkDone = memoryDone = commonDone = false;
        // 清空上次结果
        sysCaches.clear();
        memoryItems.clear();
        appJunkCaches.clear();
        pathFileCaches.clear();
        commonFileCaches.clear();

        long sysCacheStart = System.currentTimeMillis();
        SysCacheManager.Holder.INSTANCE.startScan(true, sysCallback=new SysCacheScanListener(this,sysCacheStart), null); // 扫描系统缓存

        long memoryStart= System.currentTimeMillis();
        MemoryManager.Holder.INSTANCE.startScan(false,true,memoryCallback=new MemoryScanListener(this,memoryStart),null); // 扫描内存信息

        long appJunkStart= System.currentTimeMillis();
        AppJunkManager.Holder.INSTANCE.startScan(true,appJunkCallback=new AppJunkScanListener(this,appJunkStart),null); // 扫描应用残留

        long pathStart= System.currentTimeMillis();
        PathFileManager.Holder.INSTANCE.startScan(true,pathCallback=new PathScanListener(this,pathStart),null); // 扫描默认目录

        long commonFileStart = System.currentTimeMillis();
        // The common-file scan is limited to the apk type.
        List<String> typeList = new ArrayList<>();
        typeList.add("apk");
        CommonFileManager.Holder.INSTANCE.startScan(true,typeList,0L,commonCallback=new CommonFileScanListener(this,commonFileStart),null); // 扫描指定的 类型

        // 超时处理
        handler.postDelayed(timeoutRunnable,timeoutMillis);
    }

    // 取消所有扫描
    public void cancelScans(){
        SysCacheManager.Holder.INSTANCE.cancelScan(sysCallback);
        AppJunkManager.Holder.INSTANCE.cancelScan(appJunkCallback);
        PathFileManager.Holder.INSTANCE.cancelScan(pathCallback);
        MemoryManager.Holder.INSTANCE.cancelScan(memoryCallback);
        CommonFileManager.Holder.INSTANCE.cancelScan(commonCallback);
    }

    // 通知进度进行
    public final void notifyProgress(){
        long time = System.currentTimeMillis();
        if(isAllDone()){
            // Removing the pending timeout stops it from cancelling the scans and calling
            // notifyProgress a second time.
            handler.removeCallbacks(timeoutRunnable);

            if (callback != null) {
                // The total is rebuilt from the five sums, replacing what the listeners added:
                // sizes of 100, 200, 0, 50 and 30 give 380, shown as 380 / 1024 = about 0.37.
                totalSize = sysSize+memorySize+appJunkSize+pathSize+commonFileSize;

                RubbishScanCallback scanCallback = (RubbishScanCallback) callback;
                RubbishScanFragment fragment = scanCallback.fragment;
                fragment.totalJunkSize = totalSize;
                fragment.sizeView.setSize(fragment.totalJunkSize / 1024.0F, fragment.getString(R.string.rubbish_memory));
                // Each category's list and sum go to the fragment; the common files are passed
                // without their size.
                scanCallback.fragment.onSysCacheScanned(Holder.INSTANCE.getSysCaches(), sysSize);
                scanCallback.fragment.onMemoryScanned(Holder.INSTANCE.getMemoryItems(), memorySize);
                scanCallback.fragment.onAppJunkScanned(Holder.INSTANCE.getAppJunkCaches(), appJunkSize);
                scanCallback.fragment.onPathFilesScanned(Holder.INSTANCE.getPathFileCaches(), pathSize);
                scanCallback.fragment.onCommonFilesScanned(Holder.INSTANCE.getCommonFileCaches());
            }
        }
    }

    // 扫描结果
    public List<HSPathFileCache> getPathFileCaches() {
        return pathFileCaches;
    }
    public List<HSAppSysCache> getSysCaches() {
        return sysCaches;
    }
    public List<HSAppMemory> getMemoryItems() {
        return memoryItems;
    }
    public List<HSAppJunkCache> getAppJunkCaches() {
        return appJunkCaches;
    }
    public List<HSCommonFileCache> getCommonFileCaches() {
        return commonFileCaches;
    }

    // 判断是否全部扫描完成
    public boolean isAllDone(){
        return pathDone && sysCacheDone && appJunkDone && memoryDone && commonDone;
    }

    // 扫描回调监听接口 ----------------------------------
    public interface ScanCallback{
        /**
         * current is the running progressSize shared by all scans; currentPath is the latest
         * item's label, name or path.
         */
        void onProgress(long current, String currentPath);
    }

}
