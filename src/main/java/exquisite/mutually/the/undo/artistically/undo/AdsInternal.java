package exquisite.mutually.the.undo.artistically.undo;

/** Marks the ads SDK's internal classes. */
public @interface AdsInternal {
}
