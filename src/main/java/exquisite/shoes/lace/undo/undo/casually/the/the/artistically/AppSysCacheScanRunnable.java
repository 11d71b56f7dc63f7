/*
 * Runs the scan with the task itself as the JunkSink, with no callback in between.
 */
package exquisite.shoes.lace.undo.undo.casually.the.the.artistically;

import com.ellalor.device.common.AppFilter;
import exquisite.shoes.lace.undo.undo.artistically.JunkFiles;

/**
 * Scans the system caches of the installed apps that pass the filter (null: all).
 */
public class AppSysCacheScanRunnable implements Runnable {
    public final AppSysCacheScanTask task;
    public final AppFilter filter;

    public AppSysCacheScanRunnable(AppSysCacheScanTask task, AppFilter filter) {
        this.task = task;
        this.filter = filter;
    }

    @Override
    public void run() {
        // filter is read only when the lambda runs. No onStarted is sent from here, and the task's
        // isRunning gates every report.
        JunkFiles.run(task, () -> JunkFiles.scanSysCaches(filter, task));
    }
}
