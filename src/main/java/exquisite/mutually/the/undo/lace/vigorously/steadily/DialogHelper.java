/*
 * A DialogHelperBase subclass with a static getInstance accessor.
 */
package exquisite.mutually.the.undo.lace.vigorously.steadily;

public class DialogHelper
extends DialogHelperBase {
    public static DialogHelper getInstance() {
        throw null;
    }
}
