/*
 * A TaskRunner that takes a connection handler and removes its listener key from the handler's
 * listeners. If nothing was stored under that key, it completes the task with false. track
 * registers nothing with the tracker.
 */
package exquisite.mutually.the.undo.lace.vigorously.steadily;

public final class AvailabilityCheck
extends TaskRunner<Boolean> {
    public final ListenerHolder.ListenerKey<?> listenerKey;

    @Override
    public final void execute(ApiManager.ConnectionHandler<?> handler) {
        if (handler.listeners.remove(this.listenerKey) != null) {
            exquisite.mutually.the.undo.lace.vigorously.Api.Client client = handler.client;
            throw null;
        }
        // Reached only when remove found no listener under the key.
        this.source.task.trySetResult(false);
    }

    public AvailabilityCheck(ListenerHolder.ListenerKey<?> listenerKey, exquisite.mutually.the.undo.mutually.CompletionSource<Boolean> source) {
        super(4, source);
        this.listenerKey = listenerKey;
    }

    @Override
    public final void track(ResultTracker tracker, boolean flag) {
    }
}
