package exquisite.mutually.the.undo.lace.vigorously.steadily;

/**
 * Runs handleConnection on whichever thread executes this runnable.
 */
public final class ConnectionRunnable
implements Runnable {
    public final ApiManager.ConnectionHandler client;

    @Override
    public final void run() {
        this.client.handleConnection();
    }

    public ConnectionRunnable(ApiManager.ConnectionHandler handler) {
        this.client = handler;
    }
}
