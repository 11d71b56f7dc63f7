/*
 * Empty interface with no methods, so it places no obligations on its implementers.
 */
package exquisite.artfully;

public interface ImageCache {
}
