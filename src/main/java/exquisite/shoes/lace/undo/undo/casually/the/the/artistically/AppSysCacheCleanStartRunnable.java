/*
 * Calls onStarted on the task's listener, which is read when run() executes, not when the runnable
 * is built.
 */
package exquisite.shoes.lace.undo.undo.casually.the.the.artistically;

/**
 * Tells the listener of AppSysCacheCleanTask that it started.
 */
public class AppSysCacheCleanStartRunnable implements Runnable {
    public final AppSysCacheCleanTask task;

    public AppSysCacheCleanStartRunnable(AppSysCacheCleanTask task) {
        this.task = task;
    }

    @Override
    public void run() {
        task.listener.onStarted();
    }
}
