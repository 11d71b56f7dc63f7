/*
 * Runnable that stores a LoadResult in the session of a ResponseHandler, through
 * LoadSession.onResult.
 */
package exquisite.mutually.the.undo.artistically.undo;

/** Hands a load result to its session's response handler off the calling thread. */
public class ResultTask implements Runnable {
    public final ResponseHandler handler;
    public final LoadResult result;

    public ResultTask(ResponseHandler handler, LoadResult result) {
        this.handler = handler;
        this.result = result;
    }

    @Override
    public void run() {
        // handler.session is read when the task runs, not when it is built.
        handler.session.onResult(result);
    }
}
