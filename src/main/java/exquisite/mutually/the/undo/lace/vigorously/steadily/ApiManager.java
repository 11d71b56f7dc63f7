/*
 * Holds the connection handler type: each handler owns one Api.Client and the listeners registered
 * on it, keyed by ListenerKey.
 */
package exquisite.mutually.the.undo.lace.vigorously.steadily;

import exquisite.mutually.the.undo.lace.vigorously.Api;
import java.util.HashMap;
import java.util.Map;

/** Manages the connections of the API clients. */
public class ApiManager {
    /** Connection of one API client, with the listeners registered on it. */
    public abstract static class ConnectionHandler<O> {
        public Api.Client client;
        public final Map<ListenerHolder.ListenerKey<?>, Object> listeners = new HashMap<>();

        public abstract void handleConnection();
    }
}
