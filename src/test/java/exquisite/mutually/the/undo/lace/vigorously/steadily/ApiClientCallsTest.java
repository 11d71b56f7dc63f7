/*
 * Checks that a call given a SimpleClientWrapper runs on the client it wraps, both when executed
 * directly and when sent through ConnectingState, which looks the client up in
 * ApiClientImpl.clients by the call's key.
 */
package exquisite.mutually.the.undo.lace.vigorously.steadily;

import static org.junit.Assert.assertSame;

import android.os.Bundle;
import android.os.Looper;

import com.google.android.gms.common.api.Status;

import exquisite.mutually.the.undo.lace.artfully.SimpleClientWrapper;
import exquisite.mutually.the.undo.lace.vigorously.Api;
import exquisite.mutually.the.undo.lace.vigorously.ApiResult;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ApiClientCallsTest {
    /**
     * Records the client that doExecute received; the failed result is null because no call here
     * fails.
     */
    private static final class Call extends ApiPendingResult<ApiResult, Api.AnyClient> {
        Api.AnyClient ranOn;

        @Override
        public void doExecute(Api.AnyClient client) {
            ranOn = client;
        }

        @Override
        protected ApiResult createFailedResult(Status status) {
            return null;
        }
    }

    @Test
    public void callOnAWrappedClientRunsOnTheSimpleClient() throws Exception {
        Api.AnyClient simple = new Api.AnyClient() {
        };
        Call direct = new Call();
        direct.execute(new SimpleClientWrapper(simple));
        assertSame(simple, direct.ranOn);

        ApiClientImpl apiClient = new ApiClientImpl(Looper.getMainLooper());
        Call viaState = new Call();
        // A fresh key, under which the wrapper is registered so the state can find it.
        viaState.clientKey = new Api.ClientKey<>();
        apiClient.clients.put(viaState.clientKey, new SimpleClientWrapper(simple));
        // Empty callbacks are needed only to build the holder.
        ClientStateHolder holder = new ClientStateHolder(apiClient, new ClientStateHolder.Callbacks() {
            @Override
            public void onConnected(Bundle bundle) {
            }

            @Override
            public void onConnectionSuspended(int cause, boolean clientConnecting) {
            }
        });
        // The connecting state runs the call at once, on the unwrapped client.
        new ConnectingState(holder).execute(viaState);
        assertSame(simple, viaState.ranOn);
    }
}
