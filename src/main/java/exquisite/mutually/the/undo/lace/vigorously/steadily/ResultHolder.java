package exquisite.mutually.the.undo.lace.vigorously.steadily;

/** Holds the result of an API call. */
public interface ResultHolder<R> {
}
