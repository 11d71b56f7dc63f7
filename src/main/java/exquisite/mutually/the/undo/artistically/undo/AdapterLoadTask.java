/*
 * A LoadTask carrying what a mediation adapter run is given: the context, zzang info, the adapter
 * config and response as plain Objects, and a LoaderProvider. All are final and set once in the
 * constructor.
 */
package exquisite.mutually.the.undo.artistically.undo;

import android.content.Context;
import com.google.android.gms.internal.ads.zzang;

/** Load task that runs a mediation adapter for an ad response. */
public class AdapterLoadTask implements LoadTask {
    public final Context context;
    public final zzang info;
    public final Object adapterConfig;
    public final Object adapterResponse;
    public final LoaderProvider provider;

    public AdapterLoadTask(Context context, zzang info, Object adapterConfig, Object adapterResponse,
            LoaderProvider provider) {
        this.context = context;
        this.info = info;
        this.adapterConfig = adapterConfig;
        this.adapterResponse = adapterResponse;
        this.provider = provider;
    }
}
