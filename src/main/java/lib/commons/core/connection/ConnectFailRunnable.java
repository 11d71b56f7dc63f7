package lib.commons.core.connection;

import lib.commons.core.utils.HsError;

/**
 * Passes the stored error of a refused connect() on; the connection's own state is left as it is.
 * The listener is read when this runs, so one cleared by cancel() is not called.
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
        HttpConnection.Listener clientListener = this.connection.listener;
        if (clientListener != null)
        {
            clientListener.onConnectFinished(this.connection, error);
        }
    }
}
