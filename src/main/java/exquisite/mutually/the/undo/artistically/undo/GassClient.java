/*
 * Connects to a remote signal service on its own handler thread and hands the outcome to callers
 * through resultQueue. The constructor starts the connection, and onConnected then sends one
 * request in a parcel transaction, decodes the reply and queues the resulting message. A failed
 * connection, a suspension, or any throwable during the request queues the result from
 * createErrorResult instead. The handler thread is quit after onConnected or onConnectionFailed,
 * so another attempt needs a new GassClient.
 */
package exquisite.mutually.the.undo.artistically.undo;

import android.content.Context;
import android.os.Bundle;
import android.os.DeadObjectException;
import android.os.HandlerThread;
import android.os.Parcel;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.internal.ads.zzatt;
import com.google.android.gms.internal.ads.zzatv;

import java.util.concurrent.LinkedBlockingQueue;

public final class GassClient implements exquisite.mutually.the.undo.lace.artfully.BaseServiceClient.ConnectionCallbacks,
        exquisite.mutually.the.undo.lace.artfully.BaseServiceClient.ConnectionFailedListener {
    /**
     * Callers take results from here. The queue has no capacity bound, so the put calls in the
     * callbacks do not wait for a consumer.
     */
    public final LinkedBlockingQueue<SignalMessage> resultQueue;
    public GassServiceClient serviceClient;
    public final HandlerThread handlerThread;
    public final String packageName;
    public final String sessionId;

    public GassClient(Context context, String packageName, String sessionId) {
        this.packageName = packageName;
        this.sessionId = sessionId;
        handlerThread = new HandlerThread("GassClient");
        // The thread is started before getLooper, so the service client is given a running looper.
        handlerThread.start();
        this.serviceClient = new GassServiceClient(context, handlerThread.getLooper(), this, this);
        // The queue is assigned before startConnection, so it exists before any callback caused by
        // the connection can use it.
        resultQueue = new LinkedBlockingQueue<>();
        serviceClient.startConnection();
    }

    @Override
    public void onConnectionFailed(ConnectionResult connectionResult) {
        try {
            resultQueue.put(createErrorResult());
        } catch (InterruptedException ex) {
        }
        // The failed client serves no request, so its thread stops here.
        handlerThread.quit();
    }

    @Override
    public void onConnected(Bundle bundle) {
        SignalService service = null;
        try{
            // Either exception leaves service null, which the next block turns into the error
            // result.
            service = serviceClient.getService();
        } catch (IllegalStateException e) {
            // service not available yet
        } catch (DeadObjectException e) {
            // remote process has died
        }
        try {
            // Without a service the outer catch queues the error result, and the client and its
            // thread stop as after any other failure.
            if (service == null) throw new IllegalStateException("service unavailable");
            zzatt request = new zzatt(1, packageName, sessionId);
            // A service that is not a SignalServiceProxy throws ClassCastException here, and the
            // outer catch turns that into the error result as well.
            BaseProxy proxy = (SignalServiceProxy) service;
            Parcel data = proxy.obtainParcel();
            ParcelUtils.writeParcelable(data, request);
            Parcel reply = proxy.transact(1, data);
            zzatv response = ParcelUtils.createParcelable(reply, zzatv.CREATOR);
            reply.recycle();
            // the message may still be in its serialized form
            if (response.message == null) {
                try {
                    byte[] bytes = response.messageBytes;
                    SignalMessage message = new SignalMessage();
                    MessageParser.mergeFrom(message, bytes);
                    response.message = message;
                    response.messageBytes = null;
                } catch (MessageParseException e) {
                    // Wrapping the parse failure lets the outer catch queue the error result.
                    throw new IllegalStateException(e);
                }
            }
            response.checkValid();
            SignalMessage result = response.message;
            resultQueue.put(result);
        } catch (Throwable tr) {
            try {
                resultQueue.put(createErrorResult());
            } catch (InterruptedException ex) {
            }
        } finally {
            // This runs on success and on failure, so the connection is released and the thread
            // ends after every request.
            disconnectQuietly();
            handlerThread.quit();
        }
    }

    @Override
    public void onConnectionSuspended(int cause) {
        // Unlike the other two callbacks, suspension leaves the handler thread running.
        try {
            resultQueue.put(createErrorResult());
        } catch (InterruptedException ex) {

        }
    }

    /**
     * Result queued when no answer could be obtained from the service.
     */
    public static SignalMessage createErrorResult() {
        final SignalMessage errorResult = new SignalMessage();
        errorResult.flags = 32768L;
        return errorResult;
    }

    public void disconnectQuietly() {
        // Returns without doing anything when there is no client, or when it is neither connected
        // nor connecting.
        if (serviceClient == null || (!serviceClient.isConnected() && !serviceClient.isConnecting())) return;
        serviceClient.disconnect();
    }

}
