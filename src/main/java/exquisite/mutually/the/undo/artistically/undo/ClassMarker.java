package exquisite.mutually.the.undo.artistically.undo;

/** Marks the ads SDK's factory classes. */
public @interface ClassMarker {
}
