package exquisite.mutually.the.undo.artistically.undo;

/** A task that loads an ad. */
public interface LoadTask {
}
