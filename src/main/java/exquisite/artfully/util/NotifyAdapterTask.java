/*
 * Runs on the main thread after an icon load, logging the package and telling the loader's adapter
 * to redraw with the cached icon.
 */
package exquisite.artfully.util;

import exquisite.artfully.a.AppLog;
import exquisite.the.the.undo.StringBuilderHelper;

public class NotifyAdapterTask implements Runnable {

    public final IconTask task;

    public NotifyAdapterTask(IconTask task) {
        this.task = task;
    }

    @Override
    public void run() {
        AppLog.logDebug("AppIconLoader",
                StringBuilderHelper.create("loading success :").append(task.packageName).toString());
        this.task.loader.adapter.notifyDataSetChanged();
    }
}
