/*
 * Empty class with no fields or methods beyond its default constructor.
 */
package exquisite.properly.undo.shoes;

public class AdPlaceholder {
}
