/*
 * Callers pass a Status and receive the Exception to report for it.
 */
package exquisite.mutually.the.undo.lace.vigorously.steadily;

import com.google.android.gms.common.api.Status;

/** Turns a failed status into an exception. */
public interface ExceptionMapper {
    Exception toException(Status status);
}
