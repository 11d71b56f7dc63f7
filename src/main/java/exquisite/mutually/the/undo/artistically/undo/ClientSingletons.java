/*
 * Gives access to the process-wide FlagStore through flags().
 */
package exquisite.mutually.the.undo.artistically.undo;

/** Singletons of the ads client. */
public final class ClientSingletons {
    public static FlagStore flags() {
        return FlagStore.current();
    }
}
