package exquisite.mutually.the.undo.artistically.undo;

/** Marks the ads SDK's components. */
public @interface AdsComponent {
}
