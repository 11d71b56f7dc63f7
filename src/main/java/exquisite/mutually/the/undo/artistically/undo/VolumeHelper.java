/*
 * Keeps the Context and the VolumeListener to notify; both are final and set at construction.
 */
package exquisite.mutually.the.undo.artistically.undo;

import android.content.Context;

/** Tells a VolumeListener about volume changes. */
public class VolumeHelper {
    public final Context context;
    public final VolumeListener listener;

    public VolumeHelper(Context context, VolumeListener listener) {
        this.context = context;
        this.listener = listener;
    }
}
