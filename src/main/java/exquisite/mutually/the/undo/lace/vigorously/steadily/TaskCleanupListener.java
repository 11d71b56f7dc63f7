/*
 * Registered on a task so that its completion, by result or by exception, removes the matching
 * source from the ResultTracker's pending map.
 */
package exquisite.mutually.the.undo.lace.vigorously.steadily;

import exquisite.mutually.the.undo.mutually.CompletionSource;

/** Removes a completed task from the tracker. */
public class TaskCleanupListener implements CompletionSource.OnCompleteListener {
    public final ResultTracker tracker;
    public final CompletionSource source;

    public TaskCleanupListener(ResultTracker tracker, CompletionSource source) {
        this.tracker = tracker;
        this.source = source;
    }

    @Override
    public void onComplete(CompletionSource.Task task) {
        // Removes by the stored source, not by the task argument, because the map is keyed by
        // sources.
        tracker.pendingTasks.remove(source);
    }
}
