/*
 * Recovery step for a failed fetch: the error is dropped and a zero-length body is parsed,
 * completing at once.
 */
package exquisite.mutually.the.undo.artistically.undo;

import java.io.ByteArrayInputStream;

/** On a failed fetch, parses an empty body with the ResponseParser. */
public class ParseFallback<T> implements FutureTransform<Throwable, T> {
    public final ResponseParser<T> parser;

    public ParseFallback(ResponseParser<T> parser) {
        this.parser = parser;
    }

    @Override
    public AdFuture<T> apply(Throwable error) {
        // What the caller sees therefore depends only on how the parser treats empty input.
        return new ResolvedFuture<>(parser.parse(new ByteArrayInputStream(new byte[0])));
    }
}
