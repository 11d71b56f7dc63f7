/*
 * Holds either a value with its ResultInfo or a ResultFailure; the constructor used decides which
 * fields stay null, and consumed starts false.
 */
package exquisite.mutually.the.undo.artistically.undo;

public final class Result<T> {
    public final T value;
    public final ResultFailure failure;
    public final ResultInfo error;
    public boolean consumed = false;

    public Result(T value, ResultInfo error) {
        this.value = value;
        this.error = error;
        this.failure = null;
    }

    public Result(ResultFailure failure) {
        this.value = null;
        this.error = null;
        this.failure = failure;
    }

    /**
     * Same as calling the two-argument constructor.
     */
    public static <T> Result<T> success(T value, ResultInfo error) {
        return new Result<>(value, error);
    }
}
