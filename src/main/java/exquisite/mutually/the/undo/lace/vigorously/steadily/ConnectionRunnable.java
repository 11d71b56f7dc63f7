/*
 * Turns ApiManager.ConnectionHandler.handleConnection into a Runnable, calling it on whatever
 * thread invokes run.
 */
package exquisite.mutually.the.undo.lace.vigorously.steadily;

public final class ConnectionRunnable
implements Runnable {
    public final ApiManager.ConnectionHandler handler;

    @Override
    public final void run() {
        this.handler.handleConnection();
    }

    public ConnectionRunnable(ApiManager.ConnectionHandler handler) {
        this.handler = handler;
    }
}
