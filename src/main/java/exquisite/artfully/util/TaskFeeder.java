/*
 * Runs on the icon loader's worker thread, taking one task per run from the queue and blocking
 * while it is empty, then reposting itself. Tasks therefore run one at a time in queue order until
 * the stop task is taken.
 */
package exquisite.artfully.util;

import exquisite.artfully.a.AppLog;
import exquisite.the.the.undo.StringBuilderHelper;

public class TaskFeeder implements Runnable {
    public final IconLoader loader;

    public TaskFeeder(IconLoader loader) {
        this.loader = loader;
    }


    @Override
    public void run() {
        AppLog.logDebug("AppIconLoader", "feedRun now!");
        IconTask task = null;
        try {
            task = this.loader.taskQueue.take();
        } catch (InterruptedException e) {
            AppLog.logError("AppIconLoader", "Swipe", e);
        }

        if (task != null) {
            AppLog.logDebug("AppIconLoader",
                    StringBuilderHelper.create("get one task :").append(task.packageName).toString());
            task.run();
        }
        // Not reposting after the stop task lets the looper's quit take effect; an interrupted
        // take yields null, which is not the stop task, so feeding goes on.
        if (task != this.loader.stopTask) {
            this.loader.workerHandler.post(this);
        }
    }
}
