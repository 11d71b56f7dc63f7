/*
 * ResultProvider that carries a fixed value, set once in the constructor.
 */
package exquisite.mutually.the.undo.artistically.undo;

/** ResultProvider over a fixed value. */
public class ValueResultProvider<T> implements ResultProvider {
    public final T value;

    public ValueResultProvider(T value) {
        this.value = value;
    }
}
