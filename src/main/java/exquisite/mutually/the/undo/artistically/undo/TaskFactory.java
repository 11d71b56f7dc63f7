/*
 * Factory that creates the LoadTask for an ad response from a Context, a zzang and a zzaej.
 */
package exquisite.mutually.the.undo.artistically.undo;

import android.content.Context;
import com.google.android.gms.internal.ads.zzaej;
import com.google.android.gms.internal.ads.zzang;

/** Builds the load task for an ad response. */
public interface TaskFactory {
    LoadTask create(Context context, zzang info, zzaej response);
}
