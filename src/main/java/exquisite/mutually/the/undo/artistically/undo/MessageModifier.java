/*
 * Mutates the given ProtoMessage in place, since modify returns nothing.
 */
package exquisite.mutually.the.undo.artistically.undo;

/** Changes a message before it is sent. */
public interface MessageModifier {
    void modify(ProtoMessage message);
}
