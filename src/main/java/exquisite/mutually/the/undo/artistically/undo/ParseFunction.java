/*
 * FutureTransform step that parses a fetched InputStream on the calling thread and wraps the value
 * in an already completed future.
 */
package exquisite.mutually.the.undo.artistically.undo;

import java.io.InputStream;

/** Parses a fetched body with a ResponseParser. */
public class ParseFunction<T> implements FutureTransform<InputStream, T> {
    public final ResponseParser<T> parser;

    public ParseFunction(ResponseParser<T> parser) {
        this.parser = parser;
    }

    @Override
    public AdFuture<T> apply(InputStream in) {
        // If parse throws, the exception leaves apply rather than failing the returned future.
        return new ResolvedFuture<>(parser.parse(in));
    }
}
