/*
 * A single static flag shared by the swipe UI; DialogItem sets it when its picker opens and clears
 * it on any dismissal.
 */
package swipe.lib.util;

/**
 * Whether a popup of the swipe menu (the edit dialog) is showing; the menu stays open then when
 * it loses focus.
 */
public class SwipeState {
    public static boolean popupShowing;

    public static boolean isPopupShowing() {
        return popupShowing;
    }
}
