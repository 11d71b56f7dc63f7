package exquisite.mutually.the.undo.artistically.undo;

import android.content.Context;

import com.google.android.gms.internal.ads.zzaej;
import com.google.android.gms.internal.ads.zzang;

@AdsInternal
public final class LoaderFactory implements TaskFactory {
    public LoaderProvider provider;

    public LoaderFactory(LoaderProvider provider) {
        this.provider = provider;
    }

    /**
     * Returns null when response.adapterConfig is null, so callers must check the result before using the
     * task.
     */
    public final LoadTask create(Context context, zzang info, zzaej response) {
        if (response.adapterConfig == null) {
            return null;
        }
        return new AdapterLoadTask(context, info, response.adapterConfig, response.adapterResponse, this.provider);
    }
}
