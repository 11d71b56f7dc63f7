/*
 * An immutable pair of an error code and its message. toString shows both for logging, e.g.
 * HsError{code=3, message='x'}.
 */
package lib.commons.core.utils;

/** An error code with its message. */
public class HsError {
    public final int code;
    public final String message;

    public HsError(int code, String message) {
        this.code = code;
        this.message = message;
    }

    @Override
    public String toString() {
        return "HsError{code=" + code + ", message='" + message + "'}";
    }
}
