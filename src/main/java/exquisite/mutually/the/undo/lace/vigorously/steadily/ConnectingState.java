/*
 * A ClientState that runs pending results against the owner client's API clients. execute
 * registers each result in the client's store and looks up the client for the result's key. It
 * fails the result with status 17 when that client is not connected and a failure is recorded for
 * the key; otherwise it runs the result. disconnect moves the holder straight to disconnected. If
 * operations are pending, it instead releases them and sets the connecting flag, and a later
 * connect then posts a ResumeTask to the holder's handler. A dead binder during execute posts a
 * DeadObjectTask instead.
 */
package exquisite.mutually.the.undo.lace.vigorously.steadily;

import android.os.Bundle;
import android.os.DeadObjectException;
import android.os.Message;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.Status;

public final class ConnectingState implements ClientState {
    public final ClientStateHolder owner;
    /**
     * Set by disconnect when pending operations had to be released; connect and a repeated
     * disconnect check it, and onConnectionSuspended passes it on.
     */
    public boolean connecting = false;

    @Override
    public final void connect() {
        if (this.connecting) {
            // Cleared before posting, so a second connect does nothing until disconnect sets the
            // flag again.
            this.connecting = false;
            ClientStateHolder owner = this.owner;
            ResumeTask callback = new ResumeTask(this, this);
            Message message = owner.handler.obtainMessage(1, callback);
            // Posted rather than run directly, so the resume work happens when the handler
            // processes the message.
            owner.handler.sendMessage(message);
        }
    }

    @Override
    public final <A extends exquisite.mutually.the.undo.lace.vigorously.Api.AnyClient, T extends ApiPendingResult<? extends exquisite.mutually.the.undo.lace.vigorously.ApiResult, A>> T execute(T pendingResult) {
        try {
            PendingResultStore store = this.owner.client.pendingResultStore;
            // Registered in the store before any check can fail, with the store's removalCallback
            // as its release callback, so a result failed below is still tracked.
            store.results.add(pendingResult);
            pendingResult.setReleaseCallback(store.removalCallback);
            ApiClientImpl apiClient = this.owner.client;
            exquisite.mutually.the.undo.lace.vigorously.Api.ClientKey<A> key = pendingResult.getClientKey();
            exquisite.mutually.the.undo.lace.vigorously.Api.AnyClient client = apiClient.clients.get(key);
            // Stops here with this message when no client is stored for the result's key.
            exquisite.hurriedly.undo.undo.undo.apparently.exquisite.Checks.checkNotNull(client, "Appropriate Api was not requested.");
            exquisite.mutually.the.undo.lace.artfully.BaseClient baseClient = (exquisite.mutually.the.undo.lace.artfully.BaseClient) client;
            // Both conditions are needed: a recorded failure does not stop a call on a client that
            // is connected.
            if (!baseClient.isConnected() && this.owner.failedConnections.containsKey(pendingResult.getClientKey())) {
                // 17: the API's client could not be connected
                pendingResult.setFailure(new Status(17));
                return pendingResult;
            }
            if (client instanceof exquisite.mutually.the.undo.lace.artfully.SimpleClientWrapper) {
                exquisite.mutually.the.undo.lace.artfully.SimpleClientWrapper wrapper = (exquisite.mutually.the.undo.lace.artfully.SimpleClientWrapper) client;
                client = wrapper.getClient();
            }
            pendingResult.execute((A) client);
            return pendingResult;
        }
        catch (DeadObjectException deadObjectException) {
            ClientStateHolder holder = this.owner;
            DeadObjectTask task = new DeadObjectTask(this, this);
            Message message = holder.handler.obtainMessage(1, task);
            holder.handler.sendMessage(message);
            return pendingResult;
        }
    }

    public ConnectingState(ClientStateHolder holder) {
        this.owner = holder;
    }

    @Override
    public final boolean disconnect() {
        // A second disconnect while released operations are outstanding returns false and does not
        // release them again.
        if (this.connecting) {
            return false;
        }
        // With pending operations, each one is released and false is returned, leaving the holder
        // in this state. Without them, the holder moves to disconnected and true is returned.
        if (this.owner.client.hasPendingOperations()) {
            this.connecting = true;
            for (PendingOperation operation : this.owner.client.pendingOperations) {
                operation.release();
            }
            return false;
        }
        this.owner.enterDisconnected(null);
        return true;
    }

    @Override
    public final void onConnected(Bundle bundle) {
    }

    @Override
    public final void onConnectionSuspended(int cause) {
        // The holder switches to disconnected before the callbacks hear of the suspension, and the
        // connecting flag is passed along with the cause.
        this.owner.enterDisconnected(null);
        this.owner.callbacks.onConnectionSuspended(cause, this.connecting);
    }

    @Override
    public final void onReady() {
    }

    @Override
    public final void onConnectionFailed(ConnectionResult connectionResult, exquisite.mutually.the.undo.lace.vigorously.Api<?> api, boolean flag) {
    }
}
