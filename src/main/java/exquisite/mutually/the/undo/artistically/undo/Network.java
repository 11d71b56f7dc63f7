package exquisite.mutually.the.undo.artistically.undo;

/** Performs the requests of a RequestQueue. */
public interface Network {
}
