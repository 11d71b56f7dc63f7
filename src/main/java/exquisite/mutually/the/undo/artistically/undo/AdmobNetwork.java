/*
 * A BasicNetwork over the given stack that also keeps a context, set once at construction.
 */
package exquisite.mutually.the.undo.artistically.undo;

import android.content.Context;

/** Network of the AdMob request queue. */
public class AdmobNetwork extends BasicNetwork {
    public final Context context;

    public AdmobNetwork(Context context, UrlConnectionStack stack) {
        super(stack);
        this.context = context;
    }
}
