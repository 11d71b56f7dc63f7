/*
 * Empty interface with no methods, so implementing it adds no obligations.
 */
package exquisite.properly.undo.shoes;

public interface AdDisplayListener {
}
