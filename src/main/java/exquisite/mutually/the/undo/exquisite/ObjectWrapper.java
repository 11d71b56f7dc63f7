/*
 * Wraps a local object in a binder so it can travel as IObjectWrapper; unwrap returns it only when
 * the binder is this class.
 */
package exquisite.mutually.the.undo.exquisite;

/** IObjectWrapper over a local object. */
public final class ObjectWrapper<T> extends IObjectWrapper.Stub {
    public final T value;

    public ObjectWrapper(T value) {
        this.value = value;
    }

    public static Object unwrap(IObjectWrapper wrapper) {
        if (wrapper.asBinder() instanceof ObjectWrapper) {
            return ((ObjectWrapper<?>) wrapper.asBinder()).value;
        }
        // Reached for wrappers from asInterface over a binder that is not an ObjectWrapper.
        throw new IllegalArgumentException("Not a local ObjectWrapper");
    }
}
