/*
 * The same delegation as StringBuilderHelper.create, to common.util.StringBuilders.start, under
 * another name.
 */
package exquisite.the.the.undo;

public class StringBuilders {
    public static StringBuilder of(String text) {
        return common.util.StringBuilders.start(text);
    }
}
