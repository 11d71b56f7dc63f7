/*
 * Calls onStarted on the single listener it was built for, not on every listener of the task. It
 * does not check isRunning, unlike ScanTaskBase.onStarted.
 */
package exquisite.shoes.lace.undo.undo.casually.the.the.artistically;

import exquisite.shoes.lace.undo.undo.casually.the.the.AppSysCacheListener;

/**
 * Tells one listener that the system cache scan started.
 */
public class AppSysCacheScanStartRunnable implements Runnable {
    public final AppSysCacheScanTask task;
    public final AppSysCacheListener listener;

    public AppSysCacheScanStartRunnable(AppSysCacheScanTask task, AppSysCacheListener listener) {
        this.task = task;
        this.listener = listener;
    }

    @Override
    public void run() {
        // Posted while the scan ran, ahead of its result on the same Handler: always told.
        listener.onStarted();
    }
}
