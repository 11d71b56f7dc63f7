/*
 * Callback that runs one ad load for a LoadSession with a given LoadResult.
 */
package exquisite.mutually.the.undo.artistically.undo;

/** Runs an ad load for a session. */
public interface LoadScheduler {
    void load(LoadSession session, LoadResult result);
}
