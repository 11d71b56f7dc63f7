/*
 * Stores the ApiManager it was built with and acts as a StateMonitor listener.
 */
package exquisite.mutually.the.undo.lace.vigorously.steadily;

public final class ClientAdapter
implements StateMonitor.Listener {
    public final ApiManager manager;

    public ClientAdapter(ApiManager manager) {
        this.manager = manager;
    }
}
