/*
 * Callback through which ad results arrive as single ads, ad lists with a status code, response
 * groups, messages or bare error codes.
 */
package exquisite.properly.undo.shoes;

import java.util.List;

public interface AdCallback {


    void onAd(AdData adData);

    void onResponses(List<AdResponse> adResponses);

    void onAdList(List<AdData> response, int code);

    void onMessage(String message);

    void onCode(int errorCode);
}
