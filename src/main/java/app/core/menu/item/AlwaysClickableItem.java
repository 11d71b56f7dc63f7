package app.core.menu.item;

/**
 * Marks a menu entry that takes clicks in edit mode too.
 */
public interface AlwaysClickableItem {
}
