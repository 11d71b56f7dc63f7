package exquisite.mutually.the.undo.artistically.undo;

/** Receives the response to an ad request. */
public interface ResponseCallback {
}
