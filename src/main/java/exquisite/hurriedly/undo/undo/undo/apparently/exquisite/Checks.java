/*
 * Precondition helpers that throw the matching unchecked exception. The message becomes text
 * through String.valueOf, so a null message reads "null".
 */
package exquisite.hurriedly.undo.undo.undo.apparently.exquisite;

/** Argument and state checks. */
public final class Checks {
    public static void checkState(boolean condition, Object message) {
        if (!condition) {
            throw new IllegalStateException(String.valueOf(message));
        }
    }

    public static void checkArgument(boolean condition, Object message) {
        if (!condition) {
            throw new IllegalArgumentException(String.valueOf(message));
        }
    }

    /**
     * Returns its argument, so a check can wrap an assignment or return expression.
     */
    public static <T> T checkNotNull(T value) {
        if (value == null) {
            throw new NullPointerException("null reference");
        }
        return value;
    }

    public static <T> T checkNotNull(T value, Object message) {
        if (value == null) {
            throw new NullPointerException(String.valueOf(message));
        }
        return value;
    }

    public static boolean equal(Object a, Object b) {
        // Null-tolerant equality: two nulls are equal, and a null never equals a non-null.
        return a == b || (a != null && a.equals(b));
    }
}
