package exquisite.mutually.the.undo.artistically.undo;

/** Listener of a video view. */
public interface VideoListener {
}
