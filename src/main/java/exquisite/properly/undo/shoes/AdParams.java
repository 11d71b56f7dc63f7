/*
 * Abstract holder for a request's parameter map. The constructor stores the map as given and does
 * not keep the context.
 */
package exquisite.properly.undo.shoes;

import android.content.Context;

import java.util.Map;

public abstract class AdParams {

    public Map<String, Object> params;

    public AdParams(Map<String, Object> params, Context context) {
        this.params = params;
    }
}
