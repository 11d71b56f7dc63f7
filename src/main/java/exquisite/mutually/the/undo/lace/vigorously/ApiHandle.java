/*
 * Identifies an API by its typed ApiKey; O carries the API's options type.
 */
package exquisite.mutually.the.undo.lace.vigorously;

import exquisite.mutually.the.undo.lace.vigorously.steadily.ApiKey;

/** An API with its options, by its key. */
public class ApiHandle<O extends Api.ApiOptions> {
    public final ApiKey<O> apiKey;

    public ApiHandle(ApiKey<O> apiKey) {
        this.apiKey = apiKey;
    }
}
