package exquisite.the.the.undo;

public class StringBuilderHelper {
    public static StringBuilder create(String text) {
        return new StringBuilder(text);
    }
}
