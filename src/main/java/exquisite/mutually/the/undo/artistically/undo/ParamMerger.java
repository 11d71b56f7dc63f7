/*
 * Strategy for combining a repeated query parameter's old and new values into one string.
 */
package exquisite.mutually.the.undo.artistically.undo;

/** Merges a new value of a query parameter into the old one. */
public interface ParamMerger {
    /** The new value replaces the old one. */
    ParamMerger DEFAULT = (oldValue, value) -> value;

    String merge(String oldValue, String value);
}
