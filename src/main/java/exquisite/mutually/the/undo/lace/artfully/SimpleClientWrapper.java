package exquisite.mutually.the.undo.lace.artfully;

import exquisite.mutually.the.undo.lace.vigorously.Api;

/** Api.Client that wraps a simple client. */
public class SimpleClientWrapper implements Api.Client {
    public final Api.AnyClient client;

    public SimpleClientWrapper(Api.AnyClient client) {
        this.client = client;
    }

    public Api.AnyClient getClient() {
        return client;
    }
}
