/*
 * An immutable pair of key and fallback value, looked up in FlagStore by key.
 */
package exquisite.mutually.the.undo.artistically.undo;

/** A named SDK flag with its default value. */
public class Flag<T> {
    public final String key;
    public final T defaultValue;

    public Flag(String key, T defaultValue) {
        this.key = key;
        this.defaultValue = defaultValue;
    }
}
