package adsdk.mobile.core.request.loader;

import android.content.Context;
import java.util.HashMap;
import java.util.Map;

/** Stand-in for the ad SDK's (adsdk.mobile.core, Mintegral internals, not served) ad request loader. It has no network: load sends nothing. */
public class AdLoader {
    public Context context;
    public final Map<String, Object> params = new HashMap<>();

    public void init(Context context, Map<String, Object> params) {
        this.context = context;
        if (params != null) {
            this.params.putAll(params);
        }
    }

    /**
     * Empty; the ad SDK's loader requests an ad here.
     */
    public void load() {
    }
}
