package exquisite.mutually.the.undo.lace.vigorously.steadily;

/** Holds a listener registered on an API client. */
public final class ListenerHolder<L> {
    /** Identifies a registered listener. */
    public static final class ListenerKey<L> {
    }
}
