package exquisite.mutually.the.undo.artistically.undo;

/** A queued ad request. */
public class PendingRequest {
}
