/*
 * Runnable that removes one tracked task from the tasks collection returned by zzbv.zzff() when
 * run.
 */
package exquisite.mutually.the.undo.artistically.undo;

import com.google.android.gms.ads.internal.zzbv;

public final class RemoveTask implements Runnable {
    public final TrackedTask task;

    public RemoveTask(TrackedTask task) {
        this.task = task;
    }

    @Override
    public final void run() {
        zzbv.zzff().tasks.remove(this.task);
    }
}
