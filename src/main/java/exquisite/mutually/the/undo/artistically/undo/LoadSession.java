/*
 * Keeps the latest LoadResult of one ad load; onResult replaces it while holding the session's
 * lock.
 */
package exquisite.mutually.the.undo.artistically.undo;

/** One ad load session. */
public class LoadSession {
    public LoadResult result;

    public synchronized void onResult(LoadResult result) {
        this.result = result;
    }
}
