/*
 * Lists three HTTP client kinds a caller can choose; marked deprecated.
 */
package exquisite.shoes.the.lace.apparently;

@Deprecated
public enum HttpClientType {
    AUTO,
    ANDROID,
    APACHE,
}
