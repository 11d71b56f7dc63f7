package app.sdk.core.web.filter;

/**
 * Stand-in for the ad SDK's URL filter: true when the filter handled the URL itself.
 */
public interface UrlFilter {
    boolean filterUrl(String url);
}
