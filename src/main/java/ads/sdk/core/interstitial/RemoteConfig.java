package ads.sdk.core.interstitial;

/**
 * Remote config lookup of the ad layer: the value under the key, or the given default.
 * The app's remote config (RemoteConfigProvider, read through RemoteOptions) is not in this build
 * yet, so every key answers its default until it is joined here.
 */
public class RemoteConfig {
    public static <T> T get(String key, T def) {
        return def;
    }
}
