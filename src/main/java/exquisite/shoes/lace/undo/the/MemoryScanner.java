/*
 * Runs memory scans and cleans one at a time on a single-thread pool. Each one is a Task that
 * sends its events to every listener through that listener's Handler. startScan keeps one current
 * scan in scanTask: a new listener joins it while it runs, or restart cancels it and starts over.
 * clean always submits a separate Task. runningApps groups running processes by package and adds
 * up their PSS. The isRunning flag of a Task lets exactly one of onFinished and onError get
 * through, and after that any progress is dropped.
 */
package exquisite.shoes.lace.undo.the;

import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Binder;
import android.os.Debug;
import android.os.Handler;
import android.os.IBinder;

import com.ellalor.app.framework.HSApplication;
import com.ellalor.device.clean.memory.HSAppMemory;

import exquisite.shoes.lace.the.exquisite.HandlerUtils;
import exquisite.shoes.lace.the.lace.ThreadPoolUtils;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Memory scanner, handed out by MemoryService as its binder: lists the running apps (other than
 * this one) with the memory of their processes, and kills apps' background processes.
 */
public class MemoryScanner extends Binder {
    public static class Holder {
        /**
         * Created when Holder is first loaded, which is on the first getInstance or getBinder
         * call. Class initialization runs once, so every caller gets this same object.
         */
        public static final MemoryScanner INSTANCE = new MemoryScanner();
    }

    /** Hears one scan or clean on its Handler: started, each app, then finished or error. */
    public interface ScanListener {
        void onScanError(int code, String message);

        void onScanFinished(List<HSAppMemory> memoryList, long totalSize);

        default void onStarted() {
        }

        default void onProgress(int percent, int current, HSAppMemory memory) {
        }
    }

    /**
     * One thread, so a clean submitted during a scan waits until the scan's run returns.
     */
    public final ExecutorService executor = ThreadPoolUtils.newThreadPool(1);
    /**
     * The latest scan Task. startScan and cancelScan read and replace it under this object's lock.
     */
    public Task scanTask;

    public static MemoryScanner getInstance() {
        return Holder.INSTANCE;
    }

    public static IBinder getBinder() {
        return Holder.INSTANCE;
    }

    /**
     * Scans the running apps. restart: a running scan is cancelled; otherwise the listener joins
     * it. skipSystem leaves system apps out. A null handler means the main thread.
     */
    public synchronized void startScan(boolean restart, boolean skipSystem, ScanListener listener, Handler handler) {
        if (restart) {
            // The cancelled Task still runs to its end on the single thread with its events
            // dropped, so the new scan starts only after it.
            cancelScan();
        } else if (scanTask != null && scanTask.isRunning.get()) {
            // A joining listener gets only what is posted after it is added; an onStarted or
            // progress event that was already sent is not repeated.
            scanTask.listeners.put(listener, HandlerUtils.getHandler(handler));
            return;
        }
        // Also reached when the previous scan has already finished or failed, so a finished scan
        // is never joined.
        scanTask = new Task(null, skipSystem);
        scanTask.listeners.put(listener, HandlerUtils.getHandler(handler));
        executor.execute(scanTask);
    }

    /** A running scan ends with onScanError(1, "Canceled"). */
    public synchronized void cancelScan() {
        if (scanTask != null) {
            // onError changes isRunning only while it is true, so a Task that has already finished
            // or been cancelled is left alone and sends nothing more.
            scanTask.onError(1, "Canceled");
        }
    }

    /** Kills the background processes of the given apps; the listener hears each app killed. */
    public void clean(List<HSAppMemory> apps, ScanListener listener, Handler handler) {
        // A non-null list makes the Task kill processes instead of scanning. clean does not touch
        // scanTask, so cancelScan does not stop a clean.
        Task task = new Task(apps, false);
        task.listeners.put(listener, HandlerUtils.getHandler(handler));
        executor.execute(task);
    }

    /** Running apps, each with its processes' ids and total memory (PSS, in bytes). */
    public static List<HSAppMemory> runningApps(boolean skipSystem) {
        // HSApplication.context must already be set before this runs.
        Context context = HSApplication.context;
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        PackageManager pm = context.getPackageManager();
        Map<String, HSAppMemory> apps = new LinkedHashMap<>();
        Map<HSAppMemory, List<Integer>> pids = new LinkedHashMap<>();
        List<ActivityManager.RunningAppProcessInfo> processes = am.getRunningAppProcesses();
        if (processes == null) {
            return new ArrayList<>();
        }
        for (ActivityManager.RunningAppProcessInfo process : processes) {
            // A process's first package names its app. A process with no package list falls back
            // to its process name, and a name that is not a package fails getApplicationInfo
            // below, so that process is skipped.
            String info = process.pkgList != null && process.pkgList.length > 0 ? process.pkgList[0] : process.processName;
            HSAppMemory app = new HSAppMemory(info);
            // This app's own processes are never listed.
            if (app.packageName.equals(context.getPackageName())) continue;
            ApplicationInfo appInfo;
            try {
                appInfo = pm.getApplicationInfo(app.packageName, 0);
            } catch (PackageManager.NameNotFoundException e) {
                continue;
            }
            app.system = (appInfo.flags & ApplicationInfo.FLAG_SYSTEM) != 0;
            if (skipSystem && app.system) continue;
            if (!apps.containsKey(app.packageName)) {
                // The first process of a package sets pid. Later processes of the same package
                // only add their pid: processes 100 and 200 of one package give pid 100 and ids
                // [100, 200].
                app.pid = process.pid;
                apps.put(app.packageName, app);
                pids.put(app, new ArrayList<Integer>());
            }
            // apps.get returns the first stored instance, which is the key used in pids, not the
            // fresh object made for this process.
            pids.get(apps.get(app.packageName)).add(process.pid);
        }
        for (HSAppMemory app : apps.values()) {
            List<Integer> appPids = pids.get(app);
            app.ids = new int[appPids.size()];
            for (int i = 0; i < app.ids.length; i++) app.ids[i] = appPids.get(i);
            long memory = 0;
            // One getProcessMemoryInfo call covers all of an app's pids. getTotalPss is in kB, so
            // multiplying by 1024 gives bytes: processes of 10,000 kB and 5,000 kB give 15,360,000
            // bytes. Null entries are skipped.
            Debug.MemoryInfo[] infos = am.getProcessMemoryInfo(app.ids);
            if (infos != null) {
                for (Debug.MemoryInfo memoryInfo : infos) {
                    if (memoryInfo != null) memory += memoryInfo.getTotalPss() * 1024L;
                }
            }
            app.memory = memory;
            app.size = memory;
        }
        // The list follows the order in which packages first appeared among the running processes,
        // because apps is a LinkedHashMap.
        return new ArrayList<>(apps.values());
    }

    /** One scan (apps == null) or clean of the given apps. */
    public static class Task implements Runnable {
        /**
         * Starts true and becomes false exactly once, through whichever of onFinished and onError
         * runs first.
         */
        public final AtomicBoolean isRunning = new AtomicBoolean(true);
        /**
         * A concurrent map lets startScan add listeners while run is iterating. Adding the same
         * listener again replaces its Handler rather than adding a second entry.
         */
        public final Map<ScanListener, Handler> listeners = new ConcurrentHashMap<>();
        public final List<HSAppMemory> apps;
        public final boolean skipSystem;

        public Task(List<HSAppMemory> apps, boolean skipSystem) {
            this.apps = apps;
            this.skipSystem = skipSystem;
        }

        @Override
        public void run() {
            try {
                // onStarted is posted without checking isRunning, unlike the other events.
                for (final ScanListener listener : listeners.keySet()) {
                    listeners.get(listener).post(() -> listener.onStarted());
                }
                List<HSAppMemory> list = apps != null ? apps : runningApps(skipSystem);
                ActivityManager am = (ActivityManager) HSApplication.context.getSystemService(Context.ACTIVITY_SERVICE);
                long total = 0;
                for (int i = 0; i < list.size(); i++) {
                    final HSAppMemory app = list.get(i);
                    if (apps != null) {
                        // Only a clean kills processes. Android requires the
                        // KILL_BACKGROUND_PROCESSES permission for this call.
                        am.killBackgroundProcesses(app.packageName);
                    }
                    // A negative memory value adds 0 to the total.
                    total += Math.max(app.memory, 0);
                    // Integer percent: with 3 apps the calls get 33, 66 and 100. An empty list
                    // skips the loop, so there is no division by zero.
                    onProgress((i + 1) * 100 / list.size(), i + 1, app);
                }
                onFinished(list, total);
            } catch (RuntimeException e) {
                // Any RuntimeException, including a SecurityException from
                // killBackgroundProcesses, ends the Task as error 2.
                onError(2, String.valueOf(e));
            }
        }

        public synchronized void onProgress(final int percent, final int current, final HSAppMemory app) {
            if (!isRunning.get()) return;
            for (final ScanListener listener : listeners.keySet()) {
                listeners.get(listener).post(() -> listener.onProgress(percent, current, app));
            }
        }

        public synchronized void onFinished(final List<HSAppMemory> list, final long total) {
            // Only the first of onFinished and onError passes this check. A scan that is cancelled
            // before it ends therefore gives its listeners "Canceled" and no result.
            if (!isRunning.compareAndSet(true, false)) return;
            for (final ScanListener listener : listeners.keySet()) {
                // Each listener gets its own copy of the list, so one listener changing it does
                // not affect another.
                listeners.get(listener).post(() -> listener.onScanFinished(new ArrayList<>(list), total));
            }
        }

        public synchronized void onError(final int code, final String message) {
            if (!isRunning.compareAndSet(true, false)) return;
            for (final ScanListener listener : listeners.keySet()) {
                listeners.get(listener).post(() -> listener.onScanError(code, message));
            }
        }
    }
}
