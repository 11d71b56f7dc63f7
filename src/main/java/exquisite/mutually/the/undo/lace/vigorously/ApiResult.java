package exquisite.mutually.the.undo.lace.vigorously;

/** The result of an API call. */
public interface ApiResult {
}
