/*
 * An empty final class that declares no members at all.
 */
package exquisite.mutually.the.undo.lace.artfully;

public final class ConnectionConstants {
}
