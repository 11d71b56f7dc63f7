/*
 * Turns a response body stream into a value of type T.
 */
package exquisite.mutually.the.undo.artistically.undo;

import java.io.InputStream;

/** Parses a response body. */
public interface ResponseParser<T> {
    T parse(InputStream in);
}
