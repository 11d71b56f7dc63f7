/*
 * Has a single constant, so any switch over it has only one case to handle.
 */
package lib.commons.core.connection.constants;

/** The platform a request is made from. */
public enum Platform {
    ANDROID
}
