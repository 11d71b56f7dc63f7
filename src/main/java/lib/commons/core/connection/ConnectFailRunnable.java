package lib.commons.core.connection;

import lib.commons.core.utils.HsError;

/**
 * Marks the connection Failed and passes the stored error on. The listener is read when this runs,
 * so one cleared by cancel() is not called.
 */
public class ConnectFailRunnable implements Runnable
{
    public final HttpConnection connection;
    public final HsError error;

    public ConnectFailRunnable(HttpConnection connection, HsError error)
    {
        this.connection = connection;
        this.error = error;
    }

    @Override
    public void run()
    {
        HttpConnection client = this.connection;
        client.state = HttpConnection.State.Failed;
        HttpConnection.Listener clientListener = this.connection.listener;
        if (clientListener != null)
        {
            clientListener.onConnectFinished(this.connection, error);
        }
    }
}
