/*
 * Serves the remote junk-scan interface from one process-wide instance and sends each scan or
 * clean request to a task object that runs on a thread pool chosen for that kind of work. Every
 * scan method is synchronized and follows one pattern: restart cancels the current scan; otherwise
 * a running scan only gains the new listener; if neither applies, a fresh task is built, its
 * running flag is flipped with compareAndSet, and an async task is queued. The clean methods are
 * not synchronized, and all but the path-file one first cancel the previous clean of their kind.
 * Each task kind has one field holding its latest instance, which the cancel methods read.
 */
package exquisite.shoes.lace.undo.undo.mutually;

import android.os.Handler;
import android.os.IBinder;

import com.ellalor.device.clean.junk.cache.app.nonsys.junk.HSAppJunkCache;
import com.ellalor.device.clean.junk.cache.app.sys.HSAppSysCache;
import com.ellalor.device.clean.junk.cache.nonapp.commonrule.HSCommonFileCache;
import com.ellalor.device.clean.junk.cache.nonapp.pathrule.HSPathFileCache;
import com.ellalor.device.common.AppFilter;

import exquisite.shoes.lace.the.exquisite.HandlerUtils;
import exquisite.shoes.lace.the.exquisite.LogUtils;
import exquisite.shoes.lace.the.lace.ThreadPoolUtils;
import exquisite.shoes.lace.undo.undo.JunkScanService;
import exquisite.shoes.lace.undo.undo.artistically.the.CacheTask;
import exquisite.shoes.lace.undo.undo.casually.lace.the.PathFileCleanListener;
import exquisite.shoes.lace.undo.undo.casually.lace.the.PathFileScanListener;
import exquisite.shoes.lace.undo.undo.casually.lace.the.artistically.PathFileCleanAsyncTask;
import exquisite.shoes.lace.undo.undo.casually.lace.the.artistically.PathFileCleanCallback;
import exquisite.shoes.lace.undo.undo.casually.lace.the.artistically.PathFileCleanTask;
import exquisite.shoes.lace.undo.undo.casually.lace.the.artistically.PathFileScanAsyncTask;
import exquisite.shoes.lace.undo.undo.casually.lace.the.artistically.PathFileScanCallback;
import exquisite.shoes.lace.undo.undo.casually.lace.the.artistically.PathFileScanTask;
import exquisite.shoes.lace.undo.undo.casually.lace.undo.CommonFileCleanListener;
import exquisite.shoes.lace.undo.undo.casually.lace.undo.CommonFileScanListener;
import exquisite.shoes.lace.undo.undo.casually.lace.undo.artistically.CommonFileCleanAsyncTask;
import exquisite.shoes.lace.undo.undo.casually.lace.undo.artistically.CommonFileCleanCallback;
import exquisite.shoes.lace.undo.undo.casually.lace.undo.artistically.CommonFileCleanTask;
import exquisite.shoes.lace.undo.undo.casually.lace.undo.artistically.CommonFileScanAsyncTask;
import exquisite.shoes.lace.undo.undo.casually.lace.undo.artistically.CommonFileScanCallback;
import exquisite.shoes.lace.undo.undo.casually.lace.undo.artistically.CommonFileScanTask;
import exquisite.shoes.lace.undo.undo.casually.the.the.AppSysCacheListener;
import exquisite.shoes.lace.undo.undo.casually.the.the.SysAppCacheListener;
import exquisite.shoes.lace.undo.undo.casually.the.the.artistically.AppSysCacheCleanAsyncTask;
import exquisite.shoes.lace.undo.undo.casually.the.the.artistically.AppSysCacheCleanCallback;
import exquisite.shoes.lace.undo.undo.casually.the.the.artistically.AppSysCacheCleanStartRunnable;
import exquisite.shoes.lace.undo.undo.casually.the.the.artistically.AppSysCacheCleanTask;
import exquisite.shoes.lace.undo.undo.casually.the.the.artistically.AppSysCacheScanRunnable;
import exquisite.shoes.lace.undo.undo.casually.the.the.artistically.AppSysCacheScanStartRunnable;
import exquisite.shoes.lace.undo.undo.casually.the.the.artistically.AppSysCacheScanTask;
import exquisite.shoes.lace.undo.undo.casually.the.the.artistically.SysAppCacheAsyncTask;
import exquisite.shoes.lace.undo.undo.casually.the.the.artistically.SysAppCacheCallback;
import exquisite.shoes.lace.undo.undo.casually.the.the.artistically.SysAppCacheStartRunnable;
import exquisite.shoes.lace.undo.undo.casually.the.the.artistically.SysAppCacheTask;
import exquisite.shoes.lace.undo.undo.casually.the.the.artistically.SysCacheTask;
import exquisite.shoes.lace.undo.undo.casually.the.undo.the.AppJunkCleanListener;
import exquisite.shoes.lace.undo.undo.casually.the.undo.the.AppJunkScanListener;
import exquisite.shoes.lace.undo.undo.casually.the.undo.the.artistically.AppJunkCleanAsyncTask;
import exquisite.shoes.lace.undo.undo.casually.the.undo.the.artistically.AppJunkCleanCallback;
import exquisite.shoes.lace.undo.undo.casually.the.undo.the.artistically.AppJunkCleanTask;
import exquisite.shoes.lace.undo.undo.casually.the.undo.the.artistically.AppJunkScanAsyncTask;
import exquisite.shoes.lace.undo.undo.casually.the.undo.the.artistically.AppJunkScanCallback;
import exquisite.shoes.lace.undo.undo.casually.the.undo.the.artistically.AppJunkScanTask;
import exquisite.shoes.lace.undo.undo.casually.the.undo.undo.NonAppFileScanListener;
import exquisite.shoes.lace.undo.undo.casually.the.undo.undo.artistically.NonAppFileCleanTask;
import exquisite.shoes.lace.undo.undo.casually.the.undo.undo.artistically.NonAppFileScanAsyncTask;
import exquisite.shoes.lace.undo.undo.casually.the.undo.undo.artistically.NonAppFileScanCallback;
import exquisite.shoes.lace.undo.undo.casually.the.undo.undo.artistically.NonAppFileScanTask;

import java.util.List;
import java.util.concurrent.ThreadPoolExecutor;

/**
 * Extends JunkScanService.Stub, so an instance of this class is itself an IBinder, which is what
 * getBinder returns.
 */
public class JunkCacheScanner extends JunkScanService.Stub {

    /**
     * Each pool is sized cpuCount / 2 + 1 with integer division. For example, 8 cores give 5
     * threads and 1 core gives 0 + 1 = 1, so a pool is never empty. Separate pools keep one kind
     * of work from queuing behind another.
     */
    public final ThreadPoolExecutor extraPool = ThreadPoolUtils.newThreadPool(ThreadPoolUtils.getCpuCount() / 2 + 1);
    public final ThreadPoolExecutor appSysPool = ThreadPoolUtils.newThreadPool(ThreadPoolUtils.getCpuCount() / 2 + 1);
    public final ThreadPoolExecutor commonFilePool = ThreadPoolUtils.newThreadPool(ThreadPoolUtils.getCpuCount() / 2 + 1);
    public final ThreadPoolExecutor appJunkPool = ThreadPoolUtils.newThreadPool(ThreadPoolUtils.getCpuCount() / 2 + 1);
    public final ThreadPoolExecutor nonAppFilePool = ThreadPoolUtils.newThreadPool(ThreadPoolUtils.getCpuCount() / 2 + 1);
    public final ThreadPoolExecutor pathPool = ThreadPoolUtils.newThreadPool(ThreadPoolUtils.getCpuCount() / 2 + 1);

    /**
     * Each field holds the most recent task of its kind. A new request overwrites the field, and
     * the matching cancel method acts only on the instance stored here.
     */
    public AppSysCacheCleanTask appSysCacheCleanTask;
    public CacheTask cacheTask;
    public AppJunkScanTask appJunkScanTask;
    public AppSysCacheScanTask appSysCacheScanTask;
    public AppJunkCleanTask appJunkCleanTask;
    public PathFileScanTask pathFileScanTask;
    public SysAppCacheTask sysAppCacheTask;
    public CommonFileCleanTask commonFileCleanTask;
    public NonAppFileScanTask nonAppFileScanTask;
    public CommonFileScanTask commonFileScanTask;
    public SysCacheTask sysCacheTask;
    public PathFileCleanTask pathFileCleanTask;
    public NonAppFileCleanTask nonAppFileCleanTask;

    // Holds the lazily created singleton
    public static class Holder {
        /**
         * The JVM builds INSTANCE once, on first access to Holder, so getInstance and getBinder
         * always hand out this same object. It is built through the constructor that takes a
         * BinderDeathRecipient, with null passed in.
         */
        public static final JunkCacheScanner INSTANCE = new JunkCacheScanner(null);
    }

    public JunkCacheScanner() {
    }

    public static JunkCacheScanner getInstance() {
        return JunkCacheScanner.Holder.INSTANCE;
    }

    /**
     * Returns the same object as getInstance, typed as IBinder.
     */
    public static IBinder getBinder() {
        return Holder.INSTANCE;
    }

    /**
     * These pool getters read the fields of the instance they are called on; the clean methods
     * always reach them through getInstance().
     */
    public ThreadPoolExecutor appJunkPool() {
        return appJunkPool;
    }

    public ThreadPoolExecutor commonFilePool() {
        return commonFilePool;
    }

    public ThreadPoolExecutor pathPool() {
        return pathPool;
    }

    // restart: cancel a running scan and start anew; otherwise a running scan only gets the listener added
    @Override
    public synchronized void scanAppSysCache(boolean restart, AppFilter filter, final AppSysCacheListener listener) {
        if (restart) {
            cancelAppSysCacheScanTask();
        } else if (appSysCacheScanTask != null && appSysCacheScanTask.isRunning.get()) {
            appSysCacheScanTask.addListener(listener);
            return;
        }
        // Reached only when restarting or when no scan is running; the previous task reference is
        // dropped whatever its state.
        appSysCacheScanTask = new AppSysCacheScanTask();
        appSysCacheScanTask.addListener(listener);
        AppSysCacheScanTask task = appSysCacheScanTask;
        // The scan starts only if the task's flag flips from false to true. Because the method is
        // synchronized, two callers cannot interleave building and starting tasks.
        if (task.isRunning.compareAndSet(false, true)) {
            // Results are cleared before any start notice goes out, so listeners never see
            // leftovers in a new scan.
            task.results.clear();
            if (task.isRunning.get()) {
                // Each registered listener gets its start notice on its own Handler, and a
                // listener whose Handler is null gets none. A listener that joined an already
                // running scan got no start notice either, because the method returned before
                // reaching this loop.
                for (AppSysCacheListener registered : task.listeners.keySet()) {
                    Handler handler = task.listeners.get(registered);
                    if (handler != null) {
                        handler.post(new AppSysCacheScanStartRunnable(task, registered));
                    }
                }
            }
            // Unlike the other scans, this one runs on a newly created thread, not on a pool.
            new Thread(new AppSysCacheScanRunnable(task, filter)).start();
        }
    }

    /**
     * Uses the same restart-or-join rules as scanAppSysCache, but the scan itself runs as an async
     * task on pathPool.
     */
    @Override
    public synchronized void scanPathFiles(boolean restart, final PathFileScanListener listener) {
        if (restart) {
            cancelPathFileScanTask();
        } else if (pathFileScanTask != null && pathFileScanTask.isRunning.get()) {
            pathFileScanTask.addListener(listener);
            return;
        }
        pathFileScanTask = new PathFileScanTask();
        pathFileScanTask.addListener(listener);
        PathFileScanTask task = pathFileScanTask;
        if (task.isRunning.compareAndSet(false, true)) {
            LogUtils.trace();
            task.asyncTask = new PathFileScanAsyncTask(new PathFileScanCallback(task));
            // The empty Void array is the execute parameter list; this scan takes no input.
            task.asyncTask.executeOnExecutor(Holder.INSTANCE.pathPool, new Void[0]);
        }
    }

    /**
     * Cancels any running common-file clean, then starts a new one bound to a single listener and
     * to the Handler from HandlerUtils.getHandler(null), instead of a listener set.
     */
    @Override
    public void cleanCommonFiles(final List<HSCommonFileCache> list, final CommonFileCleanListener listener) {
        cancelCommonFileCleanTask();
        commonFileCleanTask = new CommonFileCleanTask();
        CommonFileCleanTask task = commonFileCleanTask;
        if (task.isRunning.compareAndSet(false, true)) {
            task.listener = listener;
            task.handler = HandlerUtils.getHandler(null);
            LogUtils.trace();
            task.asyncTask = new CommonFileCleanAsyncTask(new CommonFileCleanCallback(task));
            // The list is wrapped in a one-element array because executeOnExecutor takes its
            // parameters as varargs; a null list is placed in the array as it is.
            task.asyncTask.executeOnExecutor(getInstance().commonFilePool(), new List[]{list});
        }
    }

    /**
     * Reports code 1 with "Canceled" through onFailed before cancel(true), which may interrupt the
     * worker thread. It then clears asyncTask, so a later call skips the interrupt step. isRunning
     * is not reset here.
     */
    public void cancelCommonFileCleanTask() {
        CommonFileCleanTask task = commonFileCleanTask;
        if (task != null && task.isRunning.get()) {
            task.onFailed(1, "Canceled");//自己取消
            if (task.asyncTask != null) {
                task.asyncTask.cancel(true);
                task.asyncTask = null;
            }
        }
    }

    /**
     * Uses the same restart-or-join rules; the scan runs on appJunkPool.
     */
    @Override
    public synchronized void scanAppJunk(final boolean restart, final AppJunkScanListener listener) {
        if (restart) {
            cancelAppJunkScanTask();
        } else if (appJunkScanTask != null && appJunkScanTask.isRunning.get()) {
            appJunkScanTask.addListener(listener);
            return;
        }
        appJunkScanTask = new AppJunkScanTask();
        appJunkScanTask.addListener(listener);
        AppJunkScanTask task = appJunkScanTask;
        if (task.isRunning.compareAndSet(false, true)) {
            LogUtils.trace();
            task.asyncTask = new AppJunkScanAsyncTask(new AppJunkScanCallback(task));
            task.asyncTask.executeOnExecutor(Holder.INSTANCE.appJunkPool, new Void[0]);
        }
    }

    /**
     * Delegates to the task's own cancel. Unlike the clean cancels, it reports nothing itself and
     * leaves the field set, so a later call with restart false checks isRunning on this same task
     * before deciding whether to join.
     */
    public void cancelAppJunkScanTask() {
        if (appJunkScanTask != null && appJunkScanTask.isRunning.get()) {
            appJunkScanTask.cancel();
        }
    }

    /**
     * Uses the same restart-or-join rules; the scan runs on nonAppFilePool.
     */
    @Override
    public synchronized void scanNonAppFiles(final boolean restart, final NonAppFileScanListener listener) {
        if (restart) {
            cancelNonAppFileScanTask();
        } else if (nonAppFileScanTask != null && nonAppFileScanTask.isRunning.get()) {
            nonAppFileScanTask.addListener(listener);
            return;
        }
        nonAppFileScanTask = new NonAppFileScanTask();
        nonAppFileScanTask.addListener(listener);
        NonAppFileScanTask task = nonAppFileScanTask;
        if (task.isRunning.compareAndSet(false, true)) {
            LogUtils.trace();
            task.asyncTask = new NonAppFileScanAsyncTask(new NonAppFileScanCallback(task));
            task.asyncTask.executeOnExecutor(Holder.INSTANCE.nonAppFilePool, new Void[0]);
        }
    }

    public void cancelNonAppFileScanTask() {
        if (nonAppFileScanTask != null && nonAppFileScanTask.isRunning.get()) {
            nonAppFileScanTask.cancel();
        }
    }

    /**
     * Follows the same cancel-then-start shape as cleanCommonFiles; the list is handed to a task
     * on appJunkPool.
     */
    @Override
    public void cleanAppJunk(final List<HSAppJunkCache> list, final AppJunkCleanListener listener) {
        cancelAppJunkCleanTask();
        appJunkCleanTask = new AppJunkCleanTask();
        AppJunkCleanTask task = appJunkCleanTask;
        if (task.isRunning.compareAndSet(false, true)) {
            task.listener = listener;
            task.handler = HandlerUtils.getHandler(null);
            LogUtils.trace();
            task.asyncTask = new AppJunkCleanAsyncTask(new AppJunkCleanCallback(task));
            task.asyncTask.executeOnExecutor(getInstance().appJunkPool(), new List[]{list});
        }
    }

    /**
     * Cancels the previous system-cache clean, then starts a new one on appSysPool with a single
     * listener and handler.
     */
    @Override
    public void cleanAppSysCache(final List<HSAppSysCache> list, final AppSysCacheListener listener) {
        cancelAppSysCacheCleanTask();
        appSysCacheCleanTask = new AppSysCacheCleanTask();
        AppSysCacheCleanTask task = appSysCacheCleanTask;
        if (task.isRunning.compareAndSet(false, true)) {
            task.listener = listener;
            task.handler = HandlerUtils.getHandler(null);
            // The start notice is posted to the task's handler before the async task is even
            // created.
            if (task.isRunning.get()) {
                task.handler.post(new AppSysCacheCleanStartRunnable(task));
            }
            LogUtils.trace();
            task.asyncTask = new AppSysCacheCleanAsyncTask(new AppSysCacheCleanCallback(task));
            task.asyncTask.executeOnExecutor(getInstance().appSysPool, new List[]{list});
        }
    }

    /**
     * Has the same shape as cleanAppSysCache but takes no list (empty Void params). It shares
     * appSysPool with that clean, so the two compete for the same threads.
     */
    @Override
    public void startSysAppCacheTask(final SysAppCacheListener listener) {
        cancelSysAppCacheTask();
        sysAppCacheTask = new SysAppCacheTask();
        SysAppCacheTask task = sysAppCacheTask;
        if (task.isRunning.compareAndSet(false, true)) {
            task.listener = listener;
            task.handler = HandlerUtils.getHandler(null);
            if (task.isRunning.get()) {
                task.handler.post(new SysAppCacheStartRunnable(task));
            }
            LogUtils.trace();
            task.asyncTask = new SysAppCacheAsyncTask(new SysAppCacheCallback(task));
            task.asyncTask.executeOnExecutor(getInstance().appSysPool, new Void[0]);
        }
    }

    @Override
    public synchronized void scanCommonFiles(final boolean restart, List<String> types, long minSize, final CommonFileScanListener listener) {
        if (restart) {
            // restart cancels the current scan; otherwise a new listener joins it.
            cancelCommonFileScanTask();
        } else if (commonFileScanTask != null && commonFileScanTask.isRunning.get()) {
            commonFileScanTask.addListener(listener);
            return;
        }
        commonFileScanTask = new CommonFileScanTask();
        commonFileScanTask.addListener(listener);
        CommonFileScanTask task = commonFileScanTask;
        if (task.isRunning.compareAndSet(false, true)) {
            LogUtils.trace();
            // minSize is passed to the async task's constructor, while types becomes its single
            // execute parameter.
            task.asyncTask = new CommonFileScanAsyncTask(minSize, new CommonFileScanCallback(task));
            task.asyncTask.executeOnExecutor(Holder.INSTANCE.commonFilePool, new List[]{types});
        }
    }

    /**
     * Unlike the other clean methods, this one calls no cancel first; it simply overwrites
     * pathFileCleanTask with the new task.
     */
    @Override
    public void cleanPathFiles(List<HSPathFileCache> cacheList, final PathFileCleanListener listener){
        pathFileCleanTask = new PathFileCleanTask();
        PathFileCleanTask task = pathFileCleanTask;
        if (task.isRunning.compareAndSet(false, true)) {
            task.listener = listener;
            task.handler = HandlerUtils.getHandler(null);
            LogUtils.trace();
            task.asyncTask = new PathFileCleanAsyncTask(new PathFileCleanCallback(task));
            task.asyncTask.executeOnExecutor(getInstance().pathPool(), new List[]{cacheList});
        }
    }

    /**
     * Acts only while the stored task reports running and delegates to its own cancel.
     */
    public void cancelCacheTask() {
        if (cacheTask != null && cacheTask.isRunning.get()) {
            cacheTask.cancel();
        }
    }

    /**
     * Follows the same report-then-interrupt order as cancelCommonFileCleanTask: the listener
     * hears code 1 "Canceled" before the async task is cancelled and dropped.
     */
    public void cancelAppSysCacheCleanTask() {
        AppSysCacheCleanTask task = appSysCacheCleanTask;
        if (task != null && task.isRunning.get()) {
            task.onFailed(1, "Canceled");
            if (task.asyncTask != null) {
                task.asyncTask.cancel(true);
                task.asyncTask = null;
            }
        }
    }

    /**
     * Uses the same report-then-interrupt pattern for the app-junk clean. cleanAppJunk calls it
     * before replacing the task.
     */
    @Override
    public void cancelAppJunkCleanTask() {
        AppJunkCleanTask task = appJunkCleanTask;
        if (task != null && task.isRunning.get()) {
            task.onFailed(1, "Canceled");
            if (task.asyncTask != null) {
                task.asyncTask.cancel(true);
                task.asyncTask = null;
            }
        }
    }

    /**
     * Uses the same report-then-interrupt pattern. startSysAppCacheTask calls it before starting a
     * new task.
     */
    public void cancelSysAppCacheTask() {
        SysAppCacheTask task = sysAppCacheTask;
        if (task != null && task.isRunning.get()) {
            task.onFailed(1, "Canceled");
            if (task.asyncTask != null) {
                task.asyncTask.cancel(true);
                task.asyncTask = null;
            }
        }
    }

    /**
     * Used by scanCommonFiles when restart is true; it does nothing unless the stored scan is
     * running.
     */
    @Override
    public void cancelCommonFileScanTask() {
        if (commonFileScanTask != null && commonFileScanTask.isRunning.get()) {
            commonFileScanTask.cancel();
        }
    }

    /**
     * Delegates to the stored task's cancel only while that task is running.
     */
    public void cancelSysCacheTask() {
        if (sysCacheTask != null && sysCacheTask.isRunning.get()) {
            sysCacheTask.cancel();
        }
    }

    /**
     * Used by scanPathFiles on restart; it does nothing if no path scan is running.
     */
    @Override
    public void cancelPathFileScanTask() {
        if (pathFileScanTask != null && pathFileScanTask.isRunning.get()) {
            pathFileScanTask.cancel();
        }
    }

    /**
     * Used by scanAppSysCache on restart. It cancels through the task, so any listeners on the
     * cancelled scan are handled by the task itself.
     */
    @Override
    public void cancelAppSysCacheScanTask() {
        if (appSysCacheScanTask != null && appSysCacheScanTask.isRunning.get()) {
            appSysCacheScanTask.cancel();
        }
    }

    /**
     * Follows the same report-then-interrupt pattern as the other clean cancels, acting on
     * whatever task nonAppFileCleanTask holds.
     */
    @Override
    public void cancelNonAppFileCleanTask() {
        NonAppFileCleanTask task = nonAppFileCleanTask;
        if (task != null && task.isRunning.get()) {
            task.onFailed(1, "Canceled");
            if (task.asyncTask != null) {
                task.asyncTask.cancel(true);
                task.asyncTask = null;
            }
        }
    }

    /**
     * Keeps nothing from its argument; Holder calls it with null.
     */
    public JunkCacheScanner(BinderDeathRecipient deathRecipient) {
    }
}
