package exquisite.mutually.the.undo.lace.vigorously.steadily;

/**
 * Adapts the ApiManager to StateMonitor.Listener and only stores the manager.
 */
public final class ClientAdapter
implements StateMonitor.Listener {
    public final ApiManager client;

    public ClientAdapter(ApiManager manager) {
        this.client = manager;
    }
}
