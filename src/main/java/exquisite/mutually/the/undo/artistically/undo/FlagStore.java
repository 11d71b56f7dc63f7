/*
 * Keeps one process-wide map of flag values, keyed by flag key.
 */
package exquisite.mutually.the.undo.artistically.undo;

import java.util.HashMap;
import java.util.Map;

/** Current values of the SDK flags; a flag without a value gives its default. */
public class FlagStore {
    private static final FlagStore current = new FlagStore();
    public final Map<String, Object> values = new HashMap<>();

    public static FlagStore current() {
        return current;
    }

    @SuppressWarnings("unchecked")
    public synchronized <T> T get(Flag<T> flag) {
        // Uses containsKey rather than a null check, so a key stored with null returns null
        // instead of the default.
        return values.containsKey(flag.key) ? (T) values.get(flag.key) : flag.defaultValue;
    }
}
