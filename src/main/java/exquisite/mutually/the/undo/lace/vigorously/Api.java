/*
 * Type container for an API: marker interfaces for options and clients, and a typed key for
 * looking up clients.
 */
package exquisite.mutually.the.undo.lace.vigorously;

/** A Play services API with options of type O. */
public class Api<O extends Api.ApiOptions> {
    public interface ApiOptions {
    }

    public interface AnyClient {
    }

    public interface Client extends AnyClient {
    }

    public static final class ClientKey<C extends AnyClient> {
    }
}
