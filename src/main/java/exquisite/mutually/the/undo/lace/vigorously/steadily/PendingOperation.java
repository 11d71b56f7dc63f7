/*
 * Declares only release, the call that lets go of an unfinished operation.
 */
package exquisite.mutually.the.undo.lace.vigorously.steadily;

/** An operation the client still has to finish. */
public interface PendingOperation {
    void release();
}
