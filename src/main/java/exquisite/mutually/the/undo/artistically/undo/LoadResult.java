package exquisite.mutually.the.undo.artistically.undo;

/** Result of one ad load. */
public class LoadResult {
}
