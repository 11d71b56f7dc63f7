/*
 * Creates a StringBuilder seeded with the text; null text throws.
 */
package common.util;

public class StringBuilders {

    public static StringBuilder start(String text) {
        return new StringBuilder(text);
    }
}
