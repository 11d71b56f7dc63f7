package exquisite.mutually.the.undo.artistically.undo;

/** Supplies a value. */
public interface ResultProvider {
}
