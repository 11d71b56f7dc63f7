/*
 * Applied to a ListenerHolder, forwards an ad-loaded event to its listener, skipping holders whose
 * listener is null.
 */
package exquisite.mutually.the.undo.artistically.undo;

public final class AdLoadedNotifier implements ListenerAction {
    @Override
    public final void apply(ListenerHolder holder) {
        AdEventListener listener = holder.listener;
        if (listener != null) {
            listener.onAdLoaded();
        }
    }
}
