/*
 * Calls onStarted on the SysAppCacheTask's listener, which is read when run() executes rather than
 * when the runnable is built.
 */
package exquisite.shoes.lace.undo.undo.casually.the.the.artistically;

/**
 * Tells the listener of SysAppCacheTask that it started.
 */
public class SysAppCacheStartRunnable implements Runnable {
    public final SysAppCacheTask task;

    public SysAppCacheStartRunnable(SysAppCacheTask task) {
        this.task = task;
    }

    @Override
    public void run() {
        // Posted while the task ran, ahead of its result on the same Handler: always told.
        task.listener.onStarted();
    }
}
