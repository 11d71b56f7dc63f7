/*
 * Moves each result off the calling thread onto the I/O executor, wrapped together with this
 * handler in a ResultTask.
 */
package exquisite.mutually.the.undo.artistically.undo;

public final class ResponseHandler implements ResultCallback {
    public final LoadSession session;

    public ResponseHandler(LoadSession session) {
        this.session = session;
    }

    @Override
    public final void onResult(Object result) {
        ThreadPools.ioExecutor.execute(new ResultTask(this, (LoadResult) result));
    }
}
