/*
 * On completion, posts the pending load's scheduler.load call to UiThread.handler.
 */
package exquisite.mutually.the.undo.artistically.undo;

public final class DelayedDispatch implements CompletionListener {
    public final PendingLoad pending;

    public DelayedDispatch(PendingLoad pending) {
        this.pending = pending;
    }

    @Override
    public final void onComplete() {
        // The fields are copied into locals first, so the posted lambda uses the values present at
        // completion time.
        PendingLoad pending = this.pending;
        LoadScheduler scheduler = pending.scheduler;
        LoadSession session = pending.session;
        LoadResult result = pending.result;
        // Runs the load after a ten second delay.
        UiThread.handler.postDelayed(() -> scheduler.load(session, result), 10000);
    }
}
