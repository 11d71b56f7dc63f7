/*
 * String helpers: start seeds a StringBuilder for further appends, and join concatenates its parts
 * with no separator.
 */
package lib.text.strings.builder;

/** Builds keys and log messages. */
public class KeyBuilder {

    public static StringBuilder start(String first) {
        return new StringBuilder(first);
    }

    public static String join(String... parts) {
        StringBuilder builder = new StringBuilder();
        for (String part : parts) {
            // A null part is appended as the text null.
            builder.append(part);
        }
        return builder.toString();
    }
}
