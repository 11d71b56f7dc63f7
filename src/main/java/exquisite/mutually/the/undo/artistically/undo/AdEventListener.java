/*
 * Callback pair for ad load outcomes; only the failure callback may throw RemoteException.
 */
package exquisite.mutually.the.undo.artistically.undo;

import android.os.RemoteException;

/** Ad lifecycle listener that the notifiers call. */
public interface AdEventListener {
    void onAdFailedToLoad(int errorCode) throws RemoteException;

    void onAdLoaded();
}
