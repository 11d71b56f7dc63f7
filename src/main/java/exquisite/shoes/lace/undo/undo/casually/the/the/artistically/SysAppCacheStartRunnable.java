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
        if (task.isRunning.get()) {
            task.listener.onStarted();
        }
    }
}
