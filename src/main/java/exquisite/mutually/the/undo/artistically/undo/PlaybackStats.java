package exquisite.mutually.the.undo.artistically.undo;

/** Playback state of a video view. */
public class PlaybackStats {
}
