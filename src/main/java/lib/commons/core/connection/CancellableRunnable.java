/*
 * Runs the wrapped task only if its connection is still not cancelled at run time, which drops
 * results already posted to a handler.
 */
package lib.commons.core.connection;

public class CancellableRunnable implements Runnable
{
    public final Runnable task;
    public final HttpConnection connection;

    public CancellableRunnable(HttpConnection connection, Runnable task)
    {
        this.connection = connection;
        this.task = task;
    }

    @Override
    public void run()
    {
        if (this.connection.cancelled)
        {
            return;
        }
        this.task.run();
    }
}
