/*
 * Mediation stub base that only passes its descriptor up to the generic stub, which attaches it.
 */
package exquisite.mutually.the.undo.artistically.undo;

/** Binder stub base of the mediation interfaces. */
public class BaseBinderStub extends exquisite.mutually.the.undo.artistically.exquisite.BaseStub {
    public BaseBinderStub(String descriptor) {
        super(descriptor);
    }
}
