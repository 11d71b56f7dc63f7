/*
 * Wraps an AdLoader. The constructor creates a loader and initialises it with the context and
 * parameters, and load() runs it, printing any exception instead of throwing it.
 */
package exquisite.properly.undo.shoes;

import android.content.Context;

import java.util.Map;

import adsdk.mobile.core.internal.controller.SdkController;
import adsdk.mobile.core.request.loader.AdLoader;

public class AdRequest {
    public AdLoader loader;

    public AdRequest(Context context, Map<String, Object> params) {
        if(null==loader)
            loader=new AdLoader();
        loader.init(context, params);
        // Stores the first non-null context on the SDK controller, which AdData's image loading
        // uses. Later contexts never replace it.
        if(SdkController.getInstance().context==null){
            if(context!=null)
                SdkController.getInstance().context=context;
        }
    }

    public void load() {
        try {
            loader.load();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
