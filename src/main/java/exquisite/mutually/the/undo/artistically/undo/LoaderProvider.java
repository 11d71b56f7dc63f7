package exquisite.mutually.the.undo.artistically.undo;

/** Supplies mediation adapters to load tasks. */
public interface LoaderProvider {
}
