/*
 * Delegates to common.util.StringBuilders.start and adds nothing of its own.
 */
package exquisite.the.the.undo;

public class StringBuilderHelper {
    public static StringBuilder create(String text) {
        return common.util.StringBuilders.start(text);
    }
}
