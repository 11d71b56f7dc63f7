/*
 * Mutable width and height pair, both zero until assigned.
 */
package exquisite.properly.undo.shoes;

public class AdSize {
    public int width;
    public int height;

    public AdSize(){}

}
