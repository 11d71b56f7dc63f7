/*
 * Screen edge a menu opens from; each TriggerSide maps to one.
 */
package exquisite.artfully.c;

public enum Side {
    LEFT,
    RIGHT
}
