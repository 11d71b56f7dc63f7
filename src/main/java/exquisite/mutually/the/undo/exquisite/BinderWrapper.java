/*
 * Subtype of IObjectWrapper whose Stub adds nothing to IObjectWrapper.Stub.
 */
package exquisite.mutually.the.undo.exquisite;

/** Object wrapper of the ads settings binder calls; BinderWrapper.Stub.asInterface is IObjectWrapper.Stub's. */
public interface BinderWrapper extends IObjectWrapper {
    abstract class Stub extends IObjectWrapper.Stub {
    }
}
