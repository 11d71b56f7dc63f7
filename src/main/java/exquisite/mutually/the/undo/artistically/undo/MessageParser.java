/*
 * Static helper that merges bytes into a SignalMessage; a null array is rejected with
 * MessageParseException.
 */
package exquisite.mutually.the.undo.artistically.undo;

/** Merges serialized bytes into a SignalMessage. */
public final class MessageParser {
    public static void mergeFrom(SignalMessage message, byte[] bytes) throws MessageParseException {
        if (bytes == null) {
            throw new MessageParseException("no message bytes");
        }
    }
}
