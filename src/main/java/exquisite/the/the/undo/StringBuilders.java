package exquisite.the.the.undo;

public class StringBuilders {
    public static StringBuilder of(String text) {
        return new StringBuilder(text);
    }
}
