/*
 * Keeps the Context it was built with. sendRequest returns without calling the handler, so callers
 * must not wait on a response from it.
 */
package exquisite.properly.undo.person.apparently;

import android.content.Context;
import exquisite.properly.undo.apparently.lace.hurriedly.RequestParams;

/** Sends reward requests to the ad server. The stand-in has no network: nothing is sent and no response comes. */
public class RewardRequestClient {
    public final Context context;

    public RewardRequestClient(Context context) {
        this.context = context;
    }

    public void sendRequest(String url, RequestParams params, RewardResponseHandler handler) {
    }
}
