package exquisite.mutually.the.undo.artistically.undo;

/** Thrown when a request's headers or body cannot be built. */
public class AuthFailureException extends Exception {
}
