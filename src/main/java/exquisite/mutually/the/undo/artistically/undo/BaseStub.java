/*
 * Ads-side stub base that adds nothing to the generic stub but its package.
 */
package exquisite.mutually.the.undo.artistically.undo;

/** Binder stub base of the ads interfaces. */
public class BaseStub extends exquisite.mutually.the.undo.artistically.exquisite.BaseStub {
    public BaseStub(String descriptor) {
        super(descriptor);
    }
}
