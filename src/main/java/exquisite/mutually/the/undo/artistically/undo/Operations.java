/*
 * Names the operations a generated message may be asked to perform.
 */
package exquisite.mutually.the.undo.artistically.undo;

/** Operations a generated message answers. */
public final class Operations {
    public enum Kind {
        GET_MEMOIZED_IS_INITIALIZED, SET_MEMOIZED_IS_INITIALIZED, BUILD_MESSAGE_INFO, NEW_MUTABLE_INSTANCE,
        NEW_BUILDER, GET_DEFAULT_INSTANCE, GET_PARSER;

        /**
         * Returns values(), which in Java builds a new array on every call, in declaration order.
         */
        public static Kind[] allValues() {
            return values();
        }
    }
}
