/*
 * Message with one final Payload whose int code stays writable.
 */
package exquisite.mutually.the.undo.artistically.undo;

/** A message with a payload carrying a code. */
public class ProtoMessage {
    public final Payload payload = new Payload();

    public static class Payload {
        public int code;
    }
}
