/*
 * Immutable triple bundling a LoadScheduler with a LoadSession and LoadResult that match its load
 * parameters, so the call can be made later.
 */
package exquisite.mutually.the.undo.artistically.undo;

/** A load waiting to be dispatched. */
public class PendingLoad {
    public final LoadScheduler scheduler;
    public final LoadSession session;
    public final LoadResult result;

    public PendingLoad(LoadScheduler scheduler, LoadSession session, LoadResult result) {
        this.scheduler = scheduler;
        this.session = session;
        this.result = result;
    }
}
