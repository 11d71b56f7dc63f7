/*
 * Stateless modifier that sets a message's payload code to 7; callers share INSTANCE.
 */
package exquisite.mutually.the.undo.artistically.undo;

public final class PayloadCodeSetter implements MessageModifier {
    public static final MessageModifier INSTANCE = new PayloadCodeSetter();

    @Override
    public final void modify(ProtoMessage message) {
        message.payload.code = 7;
    }
}
