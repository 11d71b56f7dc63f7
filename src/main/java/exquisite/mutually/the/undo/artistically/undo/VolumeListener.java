/*
 * No-argument callback; it carries no volume value, only the fact of a change.
 */
package exquisite.mutually.the.undo.artistically.undo;

/** Told when the app volume changes. */
public interface VolumeListener {
    void onVolumeChanged();
}
