package exquisite.mutually.the.undo.lace.vigorously.steadily;

/** Base of the error dialog helpers. */
public class DialogHelperBase {
}
