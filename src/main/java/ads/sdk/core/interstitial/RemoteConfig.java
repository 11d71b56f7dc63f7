/*
 * Typed lookup over the app's remote config. The stored value is first converted to the default's
 * numeric type, then returned only if it is an instance of the default's class.
 */
package ads.sdk.core.interstitial;

import com.ellalor.commons.config.RemoteConfigProvider;

/**
 * Remote config lookup of the ad layer: the app's remote config value under the key, or the
 * given default when the key is absent or holds another kind of value.
 */
public class RemoteConfig {
    @SuppressWarnings("unchecked")
    public static <T> T get(String key, T def) {
        Object value = RemoteConfigProvider.get(key);
        // Numbers come from the config in any width; they take the default's.
        if (value instanceof Number && def instanceof Long) {
            value = ((Number) value).longValue();
        } else if (value instanceof Number && def instanceof Integer) {
            value = ((Number) value).intValue();
        }
        // Example: a stored 3.0 with def 5 (an Integer) becomes 3; a stored text with def 5 fails
        // isInstance and 5 comes back. A null def accepts any non-null value.
        return value != null && (def == null || def.getClass().isInstance(value)) ? (T) value : def;
    }
}
