package app.sdk.core.util;

/**
 * Stand-in for the ad SDK's URL macro filler.
 */
public class UrlMacros {
    public static String replace(String url, String macro, String value) {
        return url == null ? null : url.replace(macro, value);
    }
}
