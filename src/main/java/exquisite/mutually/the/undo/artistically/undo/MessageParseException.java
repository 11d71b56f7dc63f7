/*
 * Checked exception for unparseable message bytes; MessageParser.mergeFrom throws it for a null
 * array.
 */
package exquisite.mutually.the.undo.artistically.undo;

/** Thrown when a message cannot be parsed. */
public class MessageParseException extends Exception {
    public MessageParseException(String message) {
        super(message);
    }
}
