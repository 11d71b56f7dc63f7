/*
 * Runnable that tells the listener held by an AdListenerHolder that an ad failed to load with
 * error code 1; it does nothing when no listener is set and ignores remote errors.
 */
package exquisite.mutually.the.undo.artistically.undo;

import android.os.RemoteException;

public final class AdFailedNotifier implements Runnable {
    public final AdListenerHolder holder;

    public final void run() {
        AdEventListener listener = this.holder.listener;
        if (listener != null) {
            try {
                listener.onAdFailedToLoad(1);
            } catch (RemoteException e) {
            }
        }
    }

    public AdFailedNotifier(AdListenerHolder holder) {
        this.holder = holder;
    }
}
