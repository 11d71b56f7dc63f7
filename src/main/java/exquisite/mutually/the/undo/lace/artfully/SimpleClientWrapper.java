/*
 * Adapts an Api.AnyClient to Api.Client and asks the wrapped client for its connection state.
 */
package exquisite.mutually.the.undo.lace.artfully;

import exquisite.mutually.the.undo.lace.vigorously.Api;

/** Api.Client that wraps a simple client; it is connected when the simple client is. */
public class SimpleClientWrapper extends BaseClient implements Api.Client {
    public final Api.AnyClient client;

    public SimpleClientWrapper(Api.AnyClient client) {
        this.client = client;
    }

    public Api.AnyClient getClient() {
        return client;
    }

    @Override
    public boolean isConnected() {
        // A wrapped client that is not a BaseClient, or is null, reports false because instanceof
        // fails.
        return client instanceof BaseClient && ((BaseClient) client).isConnected();
    }
}
