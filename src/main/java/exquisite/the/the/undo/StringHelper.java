/*
 * Appends a and then b to the caller's builder, keeping its old text, and returns the whole text.
 */
package exquisite.the.the.undo;

/** String building helpers. */
public final class StringHelper {
    public static String append(StringBuilder sb, String a, String b) {
        return sb.append(a).append(b).toString();
    }
}
